/*
 * Calls the remote GetNotifications SOAP method through ksoap2 and returns its reply as text. The
 * request carries the package name, the last notification id seen and a device identifier, in that
 * order. All failures end up as an empty string.
 */
package info.allara.telegrambot.adapter;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class NotificationWebService {
	private static String NAMESPACE = "http://service.example/";
	private static String URL = "/NotificationService.asmx";
	private static String SOAP_ACTION = "http://service.example/";
	
	/**
	 * Can be overridden with the notification.server system property; the service path is appended
	 * to it when the call is made.
	 */
	private static String ServerAddress = System.getProperty("notification.server", "https://api.service.example/");

    
    /**
     * Makes a blocking network call, so it must run off the UI thread.
     */
    public static String  getNotificationWS(String _packageName, int _lastNotificationId, String _imei){
    	String webMethName = "GetNotifications";   
    	SoapObject request = new SoapObject(NAMESPACE, webMethName);
    	
    	PropertyInfo PI1=new PropertyInfo();
		PropertyInfo PI2=new PropertyInfo();
        PropertyInfo PI3=new PropertyInfo();
		
		// Parameter names and types must match the names and types the service declares.
		PI1.setName("_packageName");
	    PI2.setName("_lastNotificationId");
	    PI3.setName("_imei");
	    PI1.setValue(_packageName);
	    PI2.setValue(_lastNotificationId);
	    PI3.setValue(_imei);
	    PI1.setType(String.class);
	    PI2.setType(int.class);
	    PI3.setType(String.class);
	    
	    request.addProperty(PI1);
	    request.addProperty(PI2);
	    request.addProperty(PI3);
	    
				
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);   
		
		// Sets the .NET-style encoding that ksoap2 provides for services hosted on .NET.
		envelope.dotNet = true;    
		envelope.setOutputSoapObject(request);
		
		HttpTransportSE androidHttpTransport = new HttpTransportSE(ServerAddress + URL);
		String resTxt ="";
	    
		try {

		    // The SOAP action is the namespace followed by the method name.
		    androidHttpTransport.call(SOAP_ACTION + webMethName, envelope);
        	// Expects a single primitive reply; any other reply throws inside the try and the
        	// method falls through to return an empty string.
        	SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
		    resTxt = response.toString();
		    
		} catch (Exception e) {
		    // Network, parsing and cast errors are only logged; the caller cannot tell them from
		    // an empty reply.
		    e.printStackTrace();
		   
		}

	    // Returns the reply text, or an empty string if the call failed.
	    return resTxt;	    
	}
      
}
