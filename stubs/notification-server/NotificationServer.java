// Stand-in for the maker's notification SOAP service, which cannot be had here. It answers
// GetNotifications as adapter/NotificationWebService calls it (SOAP 1.1, .NET style) from the
// records of a data file. Start: java stubs/notification-server/NotificationServer.java <port> <data file>
// (port 0 takes a free one); it prints the address to give the app as -Dnotification.server.
// Data file: one record a line, "<package>@#@" then the 12 fields AdmdNotification parses, joined
// by "@#@"; empty lines and lines starting with # are skipped. A record whose id is not a number is
// handed on with those above _lastNotificationId, for the app to skip. It is read again on every request.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class NotificationServer {
    static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
    static final String SEPARATOR = "@#@";

    public static void main(String[] args) throws IOException {
        Path data = Path.of(args[1]);
        HttpServer server = HttpServer.create(
                new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(args[0])), 0);
        server.createContext("/", exchange -> answer(exchange, data));
        server.start();
        System.out.println("http://127.0.0.1:" + server.getAddress().getPort());
    }

    static void answer(HttpExchange exchange, Path data) throws IOException {
        String reply;
        int status = 200;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            Document request = factory.newDocumentBuilder().parse(exchange.getRequestBody());
            Element call = (Element) request.getElementsByTagNameNS("*", "GetNotifications").item(0);
            if (call == null)
                throw new IllegalArgumentException("GetNotifications expected");
            String packageName = parameter(call, "_packageName");
            int lastId = Integer.parseInt(parameter(call, "_lastNotificationId").trim());
            List<String> records = new ArrayList<>();
            for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
                String[] fields = line.split(SEPARATOR, -1);
                if (line.startsWith("#") || fields.length != 13 || !fields[0].equals(packageName))
                    continue;
                try {
                    if (Integer.parseInt(fields[1].trim()) <= lastId)
                        continue;
                } catch (NumberFormatException e) {
                    // handed on as it stands: the app's own check skips it
                }
                records.add(line.substring(packageName.length() + SEPARATOR.length()));
            }
            reply = "<GetNotificationsResponse xmlns=\"" + escape(call.getNamespaceURI()) + "\"><GetNotificationsResult>"
                    + escape(String.join("\n", records)) + "</GetNotificationsResult></GetNotificationsResponse>";
        } catch (Exception e) {
            status = 500;
            reply = "<soap:Fault><faultcode>soap:Client</faultcode><faultstring>" + escape(String.valueOf(e.getMessage()))
                    + "</faultstring></soap:Fault>";
        }
        byte[] body = ("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"" + ENV + "\"><soap:Body>"
                + reply + "</soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static String parameter(Element call, String name) {
        return call.getElementsByTagNameNS("*", name).item(0).getTextContent();
    }

    static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
