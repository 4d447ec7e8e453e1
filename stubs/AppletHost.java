/*
 * Stand-in for an applet host (a browser or an applet viewer), which no current Java ships.
 * It does the host's part and no more: create the swave1 applet, call init(), then start().
 * Not compiled into the product; run it against the built classes:
 *   java -cp target/classes stubs/AppletHost.java
 */
public class AppletHost
{
    public static void main(String[] args)
    {   swave1 applet = new swave1();
        applet.init();
        applet.start();
    }
}
