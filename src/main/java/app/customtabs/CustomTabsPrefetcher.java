/*
 * Keeps the client and one session in static fields shared by all instances. On connection the
 * client is stored, warmed up and used to open a session if none exists; mayLaunchUrl then hints a
 * URL to the service, first making a session from a stored client when needed.
 */
package app.customtabs;

import android.content.ComponentName;
import android.net.Uri;
import android.os.RemoteException;

import browser.CustomTabsClient;
import browser.CustomTabsServiceConnection;
import browser.CustomTabsSession;

import customtabs.ICustomTabsCallback;
import customtabs.ICustomTabsService;

public class CustomTabsPrefetcher extends CustomTabsServiceConnection{

  public static CustomTabsClient client;

  public static CustomTabsSession session;

  public static void mayLaunchUrl (Uri uri) {
  
    if(session == null && session == null){
	
    if (client != null) {

      session = client.newSession(null);

} }
    // With no client yet no session exists and the hint is skipped; a RemoteException is
    // swallowed.
    if (session != null) { 
    try  { 
  		((ICustomTabsService) session.mService)
			.mayLaunchUrl((ICustomTabsCallback) session.mCallback, uri, null, null);
    } catch (RemoteException requires){}
  }
  }

  @Override

  public void onCustomTabsServiceConnected(ComponentName ME,CustomTabsClient client) {
    this.client = client;

    client.warmup(0L);

    if (session == null) {

      if (client != null) {       

        session = client.newSession(null);
    } }
  }

  @Override

  public void onServiceDisconnected(ComponentName ME) {}

}
