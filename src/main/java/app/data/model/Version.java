/*
 * Version record whose parseVersion takes the first decimal number out of versionText.
 * updateAvailable is the only mutable field and starts false.
 */
package app.data.model;

import com.crashlytics.android.Crashlytics;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Version {

    public final String name;
    public final String code;
    public final String build;
    public final String versionText;
    public final String platform;

    public boolean updateAvailable;

    public Version(String name, String code, String build, String versionText, String platform) {
        this.name = name;
        this.code = code;
        this.build = build;
        this.versionText = versionText;
        this.platform = platform;

        this.updateAvailable = false;
    }

    /**
     * Returns the first digits-dot-digits match as a double, so "v2.14.3" yields 2.14. With no
     * match the result is 0.0.
     */
    public double parseVersion() {

        double parsedVersion = 0.0f;
        try {
            Pattern versionPattern = Pattern.compile("\\d+\\.\\d+");
            Matcher versionMatcher = versionPattern.matcher(this.versionText);
            if (versionMatcher.find()) {
                parsedVersion = Double.parseDouble(versionMatcher.group());
            }
        } catch (Exception ex) {
            Crashlytics.log(ex.getMessage());
        }

        return parsedVersion;
    }
}
