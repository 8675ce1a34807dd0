/*
 * Stand-in for Agora's io.agora.rtc.PublisherConfiguration (see RtcEngine): how a broadcaster's
 * stream is pushed on to a CDN address, built with its Builder.
 */
package io.agora.rtc;

public class PublisherConfiguration {

    boolean owner;
    int width;
    int height;
    int framerate;
    int bitrate;
    int defaultLayout;
    int lifecycle;
    String rawStreamUrl;
    String publishUrl;

    private PublisherConfiguration() {
    }

    /** Complete when it names where to push and its picture size, frame rate and bit rate are positive. */
    boolean validate() {
        return publishUrl != null && !publishUrl.isEmpty() && width > 0 && height > 0 && framerate > 0 && bitrate > 0;
    }

    public static class Builder {

        private final PublisherConfiguration config = new PublisherConfiguration();

        public Builder owner(boolean owner) {
            config.owner = owner;
            return this;
        }

        public Builder size(int width, int height) {
            config.width = width;
            config.height = height;
            return this;
        }

        public Builder frameRate(int framerate) {
            config.framerate = framerate;
            return this;
        }

        public Builder bitRate(int bitrate) {
            config.bitrate = bitrate;
            return this;
        }

        public Builder defaultLayout(int layout) {
            config.defaultLayout = layout;
            return this;
        }

        public Builder streamLifeCycle(int lifecycle) {
            config.lifecycle = lifecycle;
            return this;
        }

        public Builder rawStreamUrl(String url) {
            config.rawStreamUrl = url;
            return this;
        }

        public Builder publishUrl(String url) {
            config.publishUrl = url;
            return this;
        }

        public PublisherConfiguration build() {
            return config;
        }
    }
}
