// Stand-in for the ksoap2 library, which no registry here serves: posts a SOAP 1.1 envelope over
// HTTP and reads the answer into the envelope.
package org.ksoap2.transport;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.xml.parsers.DocumentBuilderFactory;

public class HttpTransportSE {
    final String url;

    public HttpTransportSE(String url) {
        this.url = url;
    }

    /** Throws IOException on an HTTP error or a SOAP Fault. */
    public void call(String soapAction, SoapSerializationEnvelope envelope) throws IOException {
        SoapObject method = envelope.bodyOut;
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"")
                .append(SoapEnvelope.ENV).append("\"><soap:Body><").append(method.name)
                .append(" xmlns=\"").append(escape(method.namespace)).append("\">");
        for (PropertyInfo p : method.properties) {
            xml.append('<').append(p.name).append(envelope.dotNet ? "" : " xmlns=\"\"").append('>')
                    .append(p.value == null ? "" : escape(p.value.toString()))
                    .append("</").append(p.name).append('>');
        }
        xml.append("</").append(method.name).append("></soap:Body></soap:Envelope>");

        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
        connection.setRequestProperty("SOAPAction", "\"" + soapAction + "\"");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(xml.toString().getBytes("UTF-8"));
        }
        int code = connection.getResponseCode();
        Element answer = null;
        try (InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream()) {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            Element body = (Element) factory.newDocumentBuilder().parse(in)
                    .getElementsByTagNameNS(SoapEnvelope.ENV, "Body").item(0);
            answer = firstElement(body);
        } catch (Exception e) {
            if (code < 400)
                throw new IOException("Unreadable SOAP answer from " + url, e);
        }
        // A SOAP Fault here is thrown as a plain IOException that carries only the fault's text,
        // unlike ksoap2, which reports faults through its SoapFault class with the fault code and
        // string kept apart.
        if (answer != null && "Fault".equals(answer.getLocalName()))
            throw new IOException("SOAP Fault: " + answer.getTextContent().trim());
        if (code >= 400)
            throw new IOException("HTTP " + code + " from " + url);
        Element result = firstElement(answer);
        // bodyIn becomes a SoapPrimitive for the first element inside the response element,
        // holding only its text. In ksoap2, bodyIn is a SoapObject for the response element
        // itself, and getResponse picks the result out of it.
        envelope.bodyIn = result == null ? null
                : new SoapPrimitive(result.getNamespaceURI(), result.getLocalName(), result.getTextContent());
    }

    private static Element firstElement(Node parent) {
        for (Node n = parent == null ? null : parent.getFirstChild(); n != null; n = n.getNextSibling())
            if (n instanceof Element)
                return (Element) n;
        return null;
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
