/*
 * Checks the daemon crypto manager against a temporary home folder that each test names through
 * the baja.home system property. clearProperties removes both properties after every test, so one
 * test's settings cannot reach the next. The tests check that DaemonCryptoTest prints TLS cipher
 * suites, that a keystore made by the JDK keytool is loaded with its alias, and that construction
 * fails without a home.
 */
package com.tridium.crypto.core.daemon;

import static org.junit.Assert.assertTrue;

import com.tridium.crypto.core.daemon.test.DaemonCryptoTest;
import com.tridium.niagarad.crypto.DaemonCryptoManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class NDaemonCryptoManagerTest
{
  @Rule
  public TemporaryFolder home = new TemporaryFolder();

  @After
  public void clearProperties()
  {
    System.clearProperty("baja.home");
    System.clearProperty("keystore.password");
  }

  @Test
  public void programListsCipherSuites()
    throws Exception
  {
    System.setProperty("baja.home", home.getRoot().getPath());
    PrintStream out = System.out;
    ByteArrayOutputStream captured = new ByteArrayOutputStream();
    // Autoflush pushes each println straight into the buffer that is checked below.
    System.setOut(new PrintStream(captured, true));
    try
    {
      DaemonCryptoTest.main(new String[0]);
    }
    finally
    {
      // This is restored in finally, so a throwing main cannot leave System.out redirected for
      // later tests.
      System.setOut(out);
    }
    // The captured text is the failure message, so a failed run shows what was printed.
    assertTrue(captured.toString(), captured.toString().contains("\n  - TLS_"));
  }

  @Test
  public void keyStoreHoldsTheDaemonsKey()
    throws Exception
  {
    String keytool = new File(System.getProperty("java.home"), "bin/keytool").getPath();
    File keystore = new File(home.getRoot(), "keystore");
    // inheritIO sends keytool's output and errors to the test log.
    Process process = new ProcessBuilder(keytool, "-genkeypair", "-alias", "tridium", "-keyalg", "RSA",
      "-dname", "CN=tridium", "-keystore", keystore.getPath(), "-storepass", "secret", "-keypass", "secret")
      .inheritIO().start();
    // waitFor gives keytool's exit code, and any value other than zero means no keystore was
    // written.
    assertTrue(process.waitFor() == 0);
    System.setProperty("baja.home", home.getRoot().getPath());
    System.setProperty("keystore.password", "secret");
    assertTrue(DaemonCryptoManager.getInstance().getKeyStore().containsAlias("tridium"));
  }

  @Test(expected = IllegalArgumentException.class)
  public void refusesWithoutBajaHome()
    throws Exception
  {
    // baja.home is not set in this test, so the constructor is expected to throw.
    new NDaemonCryptoManager();
  }
}
