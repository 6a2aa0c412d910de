/*
 * Supplies the daemon's key store and server socket factories from the crypto core, both reached
 * through the daemon's security info provider; the constructor and both methods throw unless the
 * baja.home system property is set.
 */
package com.tridium.crypto.core.daemon;

import com.tridium.crypto.core.io.CoreCryptoManager;
import com.tridium.crypto.core.io.CryptoCoreServerSocketFactory;
import com.tridium.niagarad.NiagaraDaemon;
import com.tridium.niagarad.crypto.DaemonCryptoManager;

import java.security.KeyStore;

import javax.net.ServerSocketFactory;

/** NDaemonCryptoManager extends com.tridium.niagarad.crypto.DaemonCryptoManager
 *  with an implementation backed by the crypto core.
 */
public class NDaemonCryptoManager extends DaemonCryptoManager
{

  /**
   * Unwraps the plain java.security.KeyStore from the crypto core's key store object.
   */
  public KeyStore getKeyStore()
    throws Exception
  {
    if (System.getProperty("baja.home") == null)
      throw new IllegalArgumentException("baja.home not defined");

    return CoreCryptoManager.get(NiagaraDaemon.getSecurityInfoProvider()).getKeyStore().getKeyStore();
  }
  
  /** Get a CryptoCoreServerSocketFactory for the given host and service.
   */
  public ServerSocketFactory getServerSocketFactory( String hostname, String service )
    throws Exception
  {
    if (System.getProperty("baja.home") == null)
      throw new IllegalArgumentException("baja.home not defined");

    // Builds a new factory on each call; nothing is cached between calls.
    return new CryptoCoreServerSocketFactory(NiagaraDaemon.getSecurityInfoProvider(), hostname, service);
  }

  public NDaemonCryptoManager()
    throws Exception
  {
    super();
    // This check runs after super(), so the superclass constructor has already completed when a
    // missing property is detected.
    if (System.getProperty("baja.home") == null)
      throw new IllegalArgumentException("baja.home not defined");
  }
}
