/*
 * Holds an int type and an optional label, and turns parsed server-list nodes into STServer
 * objects. parseServers walks the given elements in order and reads the attributes of their server
 * elements. It rewrites each URL toward port 8080 and https, builds the server, and, when a
 * provider is given, stores the great-circle distance from the provider before appending it. The
 * TypedTag argument is not read.
 */
package unnamed;

import com.modulbase.speedtest.models.STProvider;
import com.modulbase.speedtest.models.STServer;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.text.StringsKt;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * A labelled tag: the speed test's server-list config (label "premium", "public" or another), and
 * the parser of its server list.
 */
public final class TypedTag {
    public final int type;

    /**
     * Not final, and null when built with the int-only constructor.
     */
    public String label;

    public TypedTag(int type) {
        this.type = type;
    }

    public TypedTag(String label, int type) {
        this.type = type;
        this.label = label;
    }

    public static final ArrayList<STServer> parseServers(TypedTag typedTag, Elements nodes, STProvider provider) {
        ArrayList<STServer> servers = new ArrayList<>();
        Iterator<Element> it = nodes.iterator();
        while (it.hasNext()) {
            // For each node, Elements.attr gives the value from the first matched element that has
            // the attribute, or an empty string when none has it.
            Elements serverNode = it.next().select("server");
            String url = serverNode.attr("url");
            url.getClass();
            // A URL that already contains 8080 anywhere is left alone. Otherwise every ":80" is
            // replaced, so a host followed by ":80/path" becomes ":8080/path".
            if (!StringsKt.contains(url, "8080", false)) {
                url = StringsKt.replace(url, ":80", ":8080", false);
            }
            if (StringsKt.startsWith(url, "http://", false)) {
                url = StringsKt.replaceFirst(url, "http://", "https://", false);
            }
            STServer server = new STServer(url, serverNode.attr("lat"), serverNode.attr("lon"), serverNode.attr("name"), serverNode.attr("sponsor"));
            if (provider != null) {
                String providerLatText = provider.getLat();
                // A null provider coordinate makes the following getClass call throw
                // NullPointerException. An empty or non-numeric text makes parseDouble throw
                // NumberFormatException, which also hits servers whose lat or lon attribute is
                // missing.
                Double providerLatValue = providerLatText != null ? Double.valueOf(Double.parseDouble(providerLatText)) : null;
                providerLatValue.getClass();
                double providerLat = providerLatValue.doubleValue();
                String providerLonText = provider.getLon();
                Double providerLonValue = providerLonText != null ? Double.valueOf(Double.parseDouble(providerLonText)) : null;
                providerLonValue.getClass();
                double providerLon = providerLonValue.doubleValue();
                String serverLatText = server.getLat();
                Double serverLatValue = serverLatText != null ? Double.valueOf(Double.parseDouble(serverLatText)) : null;
                serverLatValue.getClass();
                double serverLat = serverLatValue.doubleValue();
                String serverLonText = server.getLon();
                Double serverLonValue = serverLonText != null ? Double.valueOf(Double.parseDouble(serverLonText)) : null;
                serverLonValue.getClass();
                double serverLon = serverLonValue.doubleValue();
                // Great-circle distance in kilometres between the provider and the server.
                double providerLatRad = Math.toRadians(providerLat);
                double providerLonRad = Math.toRadians(providerLon);
                double serverLatRad = Math.toRadians(serverLat);
                double lonDelta = providerLonRad - Math.toRadians(serverLon);
                // Haversine terms: a = sin²(Δlat/2) + cos(lat1)·cos(lat2)·sin²(Δlon/2). The sign
                // of each delta does not matter because it is squared.
                double sinHalfLatDelta = Math.sin((providerLatRad - serverLatRad) * 0.5d);
                double sinHalfLonDelta = Math.sin(lonDelta * 0.5d);
                double lonTerm = Math.cos(providerLatRad) * (sinHalfLonDelta * sinHalfLonDelta);
                // The distance is 2·asin(√a) times 6371009 m, divided by 1000 and truncated to
                // whole km. For example, provider (0, 0) and server (0, 1) give a = 7.6152e-5 and
                // about 111195 m, which is stored as 111.
                server.setDistance((int) (Math.asin(Math.sqrt((Math.cos(serverLatRad) * lonTerm) + (sinHalfLatDelta * sinHalfLatDelta))) * 2.0d * 6371009.0d / 1000.0d));
            }
            // Without a provider, the server is still added but its distance is not set here.
            servers.add(server);
        }
        return servers;
    }
}
