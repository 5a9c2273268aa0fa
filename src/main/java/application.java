/*
 * Runs this MIDlet behind an ad shown through VservManager. startApp checks the static
 * VservManager.startMainApp flag: while it is false, it fills configHashTable with start-ad
 * settings and calls showAtStart. Once the flag is true, it calls startMainApp, which opens url
 * with platformRequest and then calls showAtEnd with end-ad settings. Two static flags,
 * isStartInstanceRunning and isEndInstanceRunning, make each path run at most once. The
 * constructor must set url before startMainApp can use it.
 */
import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

public class application extends MIDlet{
    /**
     * Set by the first startApp call that shows the start ad and never cleared here, so later
     * calls while VservManager.startMainApp is still false return without building a second ad.
     */
    static boolean isStartInstanceRunning;
    public application()
    {
        // Sets url, which platformRequest in startMainApp reads.
        constructorMainApp();
    }

    public void startMainApp()
    {
        try
        {
              vservMidlet = this;
              // The static flag lets the portal be opened and the end ad set up at most once per
              // run, even when startMainApp is entered again, for example through a later startApp.
              if(isEndInstanceRunning)
                    return;

               // If platformRequest throws, control jumps to the catch before isEndInstanceRunning
               // is set, so the catch block can still set the flag and show the end ad.
               platformRequest(url);
               isEndInstanceRunning = true;
               configHashTable = new Hashtable();
               configHashTable.put("staticAdOnlyOnFailure","false");
               configHashTable.put("zoneId","YOUR_ZONE_ID");
               configHashTable.put("viewMandatory","true");
               configHashTable.put("staticAdResource", "Your_Resource_Name.Extention");
               configHashTable.put("supportedScreens","352x288|300x250|216x162|168x126|120x90");
               configHashTable.put("staticAdPosition","0");
               configHashTable.put("staticAdTemplate","staticAd_end.txt");
               configHashTable.put("showAds","true");
               // Differs from the start config only in its template, staticAd_end.txt, and in the
               // order of the puts.
               VservManager vManager = new VservManager(vservMidlet, configHashTable);
               vManager.showAtEnd();
        }
        // Show the end ad even if opening the url failed
        catch (Exception e)
        {
          vservMidlet = this;
           if(isEndInstanceRunning)
                return;

           isEndInstanceRunning = true;
           // Uses the same settings as the try block, so the end ad is set up the same way whether
           // or not the url opened.
           configHashTable = new Hashtable();
           configHashTable.put("staticAdOnlyOnFailure","false");
           configHashTable.put("zoneId","YOUR_ZONE_ID");
           configHashTable.put("viewMandatory","true");
           configHashTable.put("staticAdResource", "Your_Resource_Name.Extention");
           configHashTable.put("supportedScreens","352x288|300x250|216x162|168x126|120x90");
           configHashTable.put("staticAdPosition","0");
           configHashTable.put("staticAdTemplate","staticAd_end.txt");
           configHashTable.put("showAds","true");
           VservManager vManager = new VservManager(vservMidlet, configHashTable);
           vManager.showAtEnd();
         }
 }

    public void pauseMainApp()
    {
    }

    public void destroyApp(boolean unconditional)
    {
    }

    /**
     * Shared by the start and end paths; each path puts a fresh table in configHashTable before
     * passing it to VservManager.
     */
    static MIDlet vservMidlet;
    static Hashtable configHashTable;

    /**
     * Forwards the pause to the app only once the start ad has handed over to it.
     */
     public void pauseApp()
     {
          if (!VservManager.startMainApp)
          {
              return;
          }
          pauseMainApp();
     }


     /**
      * Runs the app once the start ad is done; otherwise shows the start ad.
      */

      protected void startApp()
      {

           if (VservManager.startMainApp)
           {
                startMainApp();
           }
           else
           {
               if(isStartInstanceRunning)
                         return;

                   isStartInstanceRunning = true;
                   configHashTable = new Hashtable();
                   configHashTable.put("staticAdOnlyOnFailure","false");
                   configHashTable.put("staticAdTemplate","staticAd_start.txt");
                   configHashTable.put("zoneId","YOUR_ZONE_ID");
                   configHashTable.put("viewMandatory","true");
                   configHashTable.put("staticAdPosition","0");
                   configHashTable.put("staticAdResource", "Your_Resource_Name.Extention");
                   configHashTable.put("supportedScreens","352x288|300x250|216x162|168x126|120x90");
                   configHashTable.put("showAds","true");
                   VservManager vservManager = new VservManager(this,configHashTable);
                   vservManager.showAtStart();
            }
       }

       private String url;
      /**
       * Static, like isStartInstanceRunning, and never reset here, so it outlives any one call to
       * startMainApp.
       */
      static boolean isEndInstanceRunning;
      public void constructorMainApp()
      {
           url = "http://wapportal.example";
      }
}
