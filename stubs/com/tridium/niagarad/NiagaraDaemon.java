/** Stand-in for the Niagara platform daemon (niagarad), the host that loads this module. */
package com.tridium.niagarad;

import com.tridium.crypto.core.io.SecurityInfoProvider;

import java.io.File;

public class NiagaraDaemon
{
  public static void main(String[] args)
  {
    System.out.println("NiagaraDaemon stand-in started with " + args[0]);
  }

  public static SecurityInfoProvider getSecurityInfoProvider()
  {
    return new SecurityInfoProvider()
    {
      public File getKeyStoreFile()
      {
        return new File(System.getProperty("baja.home"), "keystore");
      }

      public char[] getKeyStorePassword()
      {
        return System.getProperty("keystore.password", "").toCharArray();
      }
    };
  }
}
