/** Stand-in for the Niagara daemon's crypto manager, which the daemon loads by class name. */
package com.tridium.niagarad.crypto;

import java.security.KeyStore;

import javax.net.ServerSocketFactory;

public abstract class DaemonCryptoManager
{
  public abstract KeyStore getKeyStore()
    throws Exception;

  public abstract ServerSocketFactory getServerSocketFactory(String hostname, String service)
    throws Exception;

  public static synchronized DaemonCryptoManager getInstance()
    throws Exception
  {
    if (instance == null)
      instance = (DaemonCryptoManager)Class.forName("com.tridium.crypto.core.daemon.NDaemonCryptoManager")
        .getDeclaredConstructor().newInstance();
    return instance;
  }

  private static DaemonCryptoManager instance;
}
