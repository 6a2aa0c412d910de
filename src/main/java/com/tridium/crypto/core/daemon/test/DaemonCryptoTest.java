/*
 * Starts a Niagara daemon on a background thread, then asks the daemon crypto manager for a TLSv1
 * SSL server socket factory and prints its default cipher suites. main runs only when the
 * baja.home system property is set; otherwise it prints the command line and exits with -1. start
 * calls setUp, which launches the daemon thread, and then testSocketFactory, which runs on the
 * main thread without waiting for the daemon thread.
 */
package com.tridium.crypto.core.daemon.test;

import com.tridium.niagarad.NiagaraDaemon;
import com.tridium.niagarad.crypto.DaemonCryptoManager;

import java.io.File;

import javax.net.ssl.SSLServerSocketFactory;

public class DaemonCryptoTest
{
    // /////////////////////////////////////////////////////////////////////////////////
    // Public
    // //////////////////////////////////////////////////////////////////////////////////

    /**
     * public  main
     */
    public static void main(String args[])
        throws Exception
    {
        // baja.home must be given as a -D property; without it the run ends here before any thread
        // starts.
        if( System.getProperty("baja.home")==null )
        {
            usage();
            System.exit(-1);
        }
        DaemonCryptoTest test = new DaemonCryptoTest();
        test.start();
    }


    // /////////////////////////////////////////////////////////////////////////////////
    // Private
    // //////////////////////////////////////////////////////////////////////////////////

    /**
     * private  start
     */
    private final void start()
        throws Exception
    {
        setUp();
        testSocketFactory();
    }

    /**
     * private  setUp
     */
    private final void setUp()
        throws Exception
    {
        // start Daemon process locally in new thread
        dt = new DaemonThread();
        dt.start();
    }

    /**
     * private  testSocketFactory
     */
    private final void testSocketFactory()
        throws Exception
    {
        System.out.println("testSocketFactory:");
        // get the server socket factory from the crypto manager
        DaemonCryptoManager dcm = DaemonCryptoManager.getInstance();
        // The result is cast, so the manager must return an SSLServerSocketFactory or a
        // ClassCastException ends the test.
        SSLServerSocketFactory ssf =
            (SSLServerSocketFactory)dcm.getServerSocketFactory(
                SSL_CONTEXT, "tridium");

        // display the cipher suites
        System.out.println("  Default Cipher Suites");
        String suites[] = ssf.getDefaultCipherSuites();
        // An empty suite array prints only the heading line.
        for(int i=0;i<suites.length;i++)
        {
            System.out.println("  - " + suites[i]);
        }
    }



    private class DaemonThread
        extends Thread
    {
        public void run()
        {
            // Runs the daemon entry point with one argument, a platform provider class name, on
            // this thread while the main thread carries on.
            NiagaraDaemon.main(new String[]
                {"com.tridium.platNewDaemon.NativePlatformProvider"});
        }
    }

    /**
     * private  usage
     */
    private final static void usage()
    {
        System.out.println("java -cp %NIAGARA_HOME%\\rel\\modules\\daemonCrypto.jar "+
            "-D baja.home=d:\\niagara\\r38\\rel "+
            "com.tridium.crypto.core.daemon.test.DaemonCryptoTest");
    }


    // /////////////////////////////////////////////////////////////////////////////////
    // Data
    // //////////////////////////////////////////////////////////////////////////////////

    private final static String SSL_CONTEXT = "TLSv1";

    /**
     * Set when the class loads, before main checks baja.home, so it falls back to "." when the
     * property is absent.
     */
    private final static File DAEMON_BASE_DIR =
        new File(System.getProperty("baja.home", "."));


    /**
     * Set once in setUp to the started daemon thread.
     */
    private DaemonThread dt;

}
