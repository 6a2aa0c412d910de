/** Replacement for the Niagara crypto core's manager: loads the keystore that a SecurityInfoProvider names. */
package com.tridium.crypto.core.io;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.KeyStore;

public class CoreCryptoManager
{
  public static CoreCryptoManager get(SecurityInfoProvider provider)
  {
    return new CoreCryptoManager(provider);
  }

  private CoreCryptoManager(SecurityInfoProvider provider)
  {
    this.provider = provider;
  }

  public CoreKeyStore getKeyStore()
    throws Exception
  {
    KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
    File file = provider.getKeyStoreFile();
    if (!file.exists())
      keyStore.load(null, null);
    else
      try (InputStream in = new FileInputStream(file))
      {
        keyStore.load(in, provider.getKeyStorePassword());
      }
    return new CoreKeyStore(keyStore);
  }

  public static class CoreKeyStore
  {
    CoreKeyStore(KeyStore keyStore)
    {
      this.keyStore = keyStore;
    }

    public KeyStore getKeyStore()
    {
      return keyStore;
    }

    private final KeyStore keyStore;
  }

  private final SecurityInfoProvider provider;
}
