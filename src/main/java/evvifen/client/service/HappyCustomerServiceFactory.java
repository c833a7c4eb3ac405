package evvifen.client.service;

/**
 * Factory that provides instances of the HappyCustomerService.
 */
public class HappyCustomerServiceFactory {
    private static HappyCustomerService provider = new HappyCustomerServiceImpl();

    /**
     * Sets the provider for HappyCustomerService. Overrides the default one.
     *
     * @param provider the provider of instances for HappyCustomerService.
     */
    public static void setProvider(HappyCustomerService provider) {
        HappyCustomerServiceFactory.provider = provider;
    }


    /**
     * Returns the HappyCustomerService provider.
     *
     * @return instance of HappyCustomerService.
     */
    public static HappyCustomerService getHappyCustomerService() {
        return provider;
    }


    private HappyCustomerServiceFactory() {
    }
}
