/** Replacement for the Niagara crypto core's TLS server socket factory, keyed from the daemon's keystore. */
package com.tridium.crypto.core.io;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocketFactory;

public class CryptoCoreServerSocketFactory
  extends SSLServerSocketFactory
{
  public CryptoCoreServerSocketFactory(SecurityInfoProvider provider, String hostname, String service)
    throws Exception
  {
    KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
    kmf.init(CoreCryptoManager.get(provider).getKeyStore().getKeyStore(), provider.getKeyStorePassword());
    SSLContext context = SSLContext.getInstance("TLS");
    context.init(kmf.getKeyManagers(), null, null);
    factory = context.getServerSocketFactory();
  }

  public String[] getDefaultCipherSuites()
  {
    return factory.getDefaultCipherSuites();
  }

  public String[] getSupportedCipherSuites()
  {
    return factory.getSupportedCipherSuites();
  }

  public ServerSocket createServerSocket(int port)
    throws IOException
  {
    return factory.createServerSocket(port);
  }

  public ServerSocket createServerSocket(int port, int backlog)
    throws IOException
  {
    return factory.createServerSocket(port, backlog);
  }

  public ServerSocket createServerSocket(int port, int backlog, InetAddress address)
    throws IOException
  {
    return factory.createServerSocket(port, backlog, address);
  }

  private final SSLServerSocketFactory factory;
}
