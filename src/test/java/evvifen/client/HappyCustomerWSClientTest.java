/*
 * Sends updateMood for site 42 through HappyCustomerWSClient and checks that getCurrentMood
 * returns the same mood from the service.
 */
package evvifen.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class HappyCustomerWSClientTest {

    @Test
    void theMoodSetIsReadBackForTheSite() throws Exception {
        StandIns.service(StandIns.site("SUCCESS"));
        HappyCustomerWSClient client = new HappyCustomerWSClient(StandIns.SITE_ID);

        client.updateMood("HAPPY", "anna", "quick service");

        assertEquals("HAPPY", client.getCurrentMood());
    }
}
