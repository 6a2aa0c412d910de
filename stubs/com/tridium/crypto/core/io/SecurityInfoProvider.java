/** Replacement for the Niagara crypto core's security info: the keystore file and its password. */
package com.tridium.crypto.core.io;

import java.io.File;

public interface SecurityInfoProvider
{
  File getKeyStoreFile();

  char[] getKeyStorePassword();
}
