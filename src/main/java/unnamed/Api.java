/*
 * Combines ChannelSender and Request2, and exposes ApiOptions.DEFAULT as the default options.
 */
package unnamed;

public interface Api extends ChannelSender, Request2 {
    ApiOptions DEFAULT_OPTIONS = ApiOptions.DEFAULT;
}
