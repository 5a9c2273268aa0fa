import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.MicroEmulator;

public class ApplicationTest
{
    private final List<String> phone = new ArrayList<String>();
    private boolean requestFails;

    @Before
    public void newPhone()
    {
        application.isStartInstanceRunning = false;
        application.isEndInstanceRunning = false;
        VservManager.startMainApp = false;
        // The phone records what the MIDlet asks of it: the URLs it is asked to open, and the MIDlet's end.
        MIDletBridge.setMicroEmulator((MicroEmulator) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] {MicroEmulator.class}, (proxy, method, args) -> {
                    if (method.getName().equals("platformRequest"))
                    {
                        phone.add("open " + args[0]);
                        if (requestFails)
                            throw new IllegalStateException("no browser");
                        return false;
                    }
                    if (method.getName().equals("notifyDestroyed"))
                        phone.add("destroyed");
                    return null;
                }));
    }

    @Test
    public void launchOpensThePortalThenEndsOnceAfterTheEndAd()
    {
        application midlet = new application();
        midlet.startApp();
        assertEquals(Arrays.asList("open http://wapportal.example", "destroyed"), phone);

        // A later startApp, as on a resume, neither reopens the portal nor sets up a second end ad.
        midlet.startApp();
        assertEquals(Arrays.asList("open http://wapportal.example", "destroyed"), phone);
    }

    @Test
    public void endAdStillComesOnceWhenThePortalCannotBeOpened()
    {
        requestFails = true;
        application midlet = new application();
        midlet.startApp();
        assertEquals(Arrays.asList("open http://wapportal.example", "destroyed"), phone);

        midlet.startMainApp();
        assertEquals(Arrays.asList("open http://wapportal.example", "destroyed"), phone);
    }

    @Test
    public void secondStartAppWhileTheStartAdIsPendingShowsNoSecondAd()
    {
        application midlet = new application();
        // As the first start ad leaves it while it is still showing.
        application.isStartInstanceRunning = true;
        midlet.startApp();
        assertEquals(Arrays.asList(), phone);
    }
}
