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

    public TypedTag(String str, int type) {
        this.type = type;
        this.label = str;
    }

    /**
     * Builds one STServer per node from its "server" attributes, keeping node order.
     */
    public static final ArrayList<STServer> parseServers(TypedTag typedTag, Elements nodes, STProvider sTProvider) {
        ArrayList<STServer> arrayList = new ArrayList<>();
        Iterator<Element> it = nodes.iterator();
        while (it.hasNext()) {
            Elements serverNode = it.next().select("server");
            String url = serverNode.attr("url");
            url.getClass();
            if (!StringsKt.contains(url, "8080", false)) {
                url = StringsKt.replace(url, ":80", ":8080", false);
            }
            if (StringsKt.startsWith(url, "http://", false)) {
                url = StringsKt.replaceFirst(url, "http://", "https://", false);
            }
            STServer sTServer = new STServer(url, serverNode.attr("lat"), serverNode.attr("lon"), serverNode.attr("name"), serverNode.attr("sponsor"));
            // Distance is set only when a provider is given. Otherwise it keeps whatever STServer
            // holds by default.
            if (sTProvider != null) {
                String lat = sTProvider.getLat();
                // A missing coordinate throws NullPointerException and a malformed one throws
                // NumberFormatException. Either one aborts the whole list.
                Double valueOf = lat != null ? Double.valueOf(Double.parseDouble(lat)) : null;
                valueOf.getClass();
                double doubleValue = valueOf.doubleValue();
                String lon = sTProvider.getLon();
                Double valueOf2 = lon != null ? Double.valueOf(Double.parseDouble(lon)) : null;
                valueOf2.getClass();
                double providerLon = valueOf2.doubleValue();
                String lat2 = sTServer.getLat();
                Double valueOf3 = lat2 != null ? Double.valueOf(Double.parseDouble(lat2)) : null;
                valueOf3.getClass();
                double doubleValue2 = valueOf3.doubleValue();
                String lon2 = sTServer.getLon();
                Double valueOf4 = lon2 != null ? Double.valueOf(Double.parseDouble(lon2)) : null;
                valueOf4.getClass();
                double serverLon = valueOf4.doubleValue();
                // Great-circle distance in kilometres between the provider and the server.
                double radians = Math.toRadians(doubleValue);
                double radians2 = Math.toRadians(providerLon);
                double radians3 = Math.toRadians(doubleValue2);
                double radians4 = radians2 - Math.toRadians(serverLon);
                // Haversine form with an earth radius of 6371009 m, divided by 1000 and truncated
                // to whole km. Example: two points one degree of latitude apart on one meridian
                // are about 111195 m apart, stored as 111.
                double sin = Math.sin((radians - radians3) * 0.5d);
                double sin2 = Math.sin(radians4 * 0.5d);
                double cos = Math.cos(radians) * (sin2 * sin2);
                sTServer.setDistance((int) (Math.asin(Math.sqrt((Math.cos(radians3) * cos) + (sin * sin))) * 2.0d * 6371009.0d / 1000.0d));
            }
            arrayList.add(sTServer);
        }
        return arrayList;
    }
}
