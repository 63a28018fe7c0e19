/*
 * Holds build-script dependency lines as a public string array written in Gradle's implementation
 * syntax. Nothing shown here parses or reads them.
 */
package app.reminder.ui;

public final class GradleDependencies {
    /**
     * Entries are raw text, leading spaces and single quotes included, in listed order. Most give
     * a group:artifact:version coordinate, and one adds the jar and aar files from a local libs
     * folder.
     */
    public static final String[] dependencies = new String[]{
        "    implementation fileTree(dir: 'libs', include: ['*.jar', '*.aar'])",
        "    implementation 'androidx.appcompat:appcompat:1.2.0'",
        "    implementation 'androidx.constraintlayout:constraintlayout:2.0.4'",
        "    implementation 'androidx.recyclerview:recyclerview:1.1.0'",
        "    implementation 'androidx.viewpager2:viewpager2:1.0.0'",
        "    implementation 'com.android.support:multidex:1.0.3'",
        "    implementation 'com.gitee.dvoyages:Android_RaldatorSdk_cn:3.0.1'",
        "    implementation 'com.gitee.dvoyages:Android_RaldatorAd_cn:3.2.7'",
        "    implementation 'com.github.likaiyuan559:TouchEffects:0.4.1'",
        "    implementation 'com.github.open-android:WheelPicker:v1.0.0'",
        "    implementation 'com.ms:Banner-androidx:2.3.17'",
        "    implementation 'com.github.bumptech.glide:glide:4.11.0'",
        "    implementation 'org.greenrobot:eventbus:3.2.0'",
        "    implementation 'com.github.goweii.AnyLayer:anylayer:2.5.0'",
        "    implementation 'com.googlecode.plist:dd-plist:1.21'",
        "    implementation 'com.google.code.gson:gson:2.8.6'",
        "    implementation 'com.tencent.bugly:crashreport:4.0.4'",
        "    implementation 'com.timqi.sectorprogressview:library:2.0.1'",
        "    implementation 'com.haibin:calendarview:3.6.8'",
        "    implementation 'com.sothree.slidinguppanel:library:3.4.0'",
        "        if (line.contains('implementation')) {"
    };
}
