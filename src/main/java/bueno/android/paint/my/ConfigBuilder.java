/*
 * Gathers three settings through chained setters and writes them together into the private
 * "config" preferences file when apply() runs; nothing is stored before that call.
 */
package bueno.android.paint.my;

import android.content.Context;

/**
 * Collects the retries, interval and enabled settings; apply() stores them in the app's preferences.
 */
public class ConfigBuilder {

    private final Context context;
    private int retries;
    private int interval;
    private boolean enabled;

    /**
     * Private, so instances come only from with(), which makes each chain start from a fresh
     * builder.
     */
    private ConfigBuilder(Context context) {
        this.context = context;
    }

    public static ConfigBuilder with(Context context) {
        return new ConfigBuilder(context);
    }

    public ConfigBuilder setRetries(int retries) {
        this.retries = retries;
        return this;
    }

    public ConfigBuilder setInterval(int interval) {
        this.interval = interval;
        return this;
    }

    public ConfigBuilder setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    /**
     * Every call writes all three keys, so a setting never set overwrites the stored one with 0 or
     * false; Editor.apply updates memory at once and writes to disk in the background.
     */
    public void apply() {
        this.context.getSharedPreferences("config", Context.MODE_PRIVATE).edit()
                .putInt("retries", this.retries)
                .putInt("interval", this.interval)
                .putBoolean("enabled", this.enabled)
                .apply();
    }
}
