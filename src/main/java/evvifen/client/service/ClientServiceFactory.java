package evvifen.client.service;

/**
 * Factory that provides instances of the ClientService.
 *
 */
public class ClientServiceFactory {
    private static ClientService provider = new ClientServiceImpl();

    /**
     * Sets the provider for ClientService. Overrides the default one.
     * @param provider the provider of instances for ClientService.
     */
    public static void setProvider(ClientService provider) {
        ClientServiceFactory.provider = provider;
    }



    /**
     * Returns the ClientService provider.
     * @return instance of ClientService.
     */
    public static ClientService getClientService() {
        return provider;
    }


    private ClientServiceFactory() {
    }
}
