// Stand-in for Firebase Crashlytics' settings (Firebase is not on the class path).
package settings;

public class Settings {
}
