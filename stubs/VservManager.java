// Stand-in for the ad SDK's VservManager, which no registry serves: it draws and fetches no ad,
// prints a line naming the ad's template where the ad would be shown, and hands on as the SDK does.
import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

public class VservManager
{
    public static boolean startMainApp;
    private MIDlet midlet;
    private Hashtable config;

    public VservManager(MIDlet midlet, Hashtable config)
    {
        this.midlet = midlet;
        this.config = config;
    }

    /**
     * Shows the start ad, then hands over to the app: its startApp runs again and goes on.
     */
    public void showAtStart()
    {
        System.out.println("Start ad: " + config.get("staticAdTemplate"));
        startMainApp = true;
        ((application) midlet).startApp();
    }

    /**
     * Shows the end ad, then the MIDlet ends.
     */
    public void showAtEnd()
    {
        System.out.println("End ad: " + config.get("staticAdTemplate"));
        midlet.notifyDestroyed();
    }
}
