/*
 * Resolves values in two ways. b returns a database's file path for kind 0 and checks a lesson
 * list for other kinds. map names the device form factor from package-manager features.
 */
package app.tasks;

import android.content.Context;
import android.os.Build;

import ads.z1_2;

import app.data.SqliteDatabase;
import core.ResultHandler;
import platform.Transform;
import reactive.functions.Outcome;
import reactive.single.ErrorSingle;
import reactive.single.ValueSingle;

import java.util.List;

public final class DeviceTypeResolver implements ResultHandler, Transform.Mapper, ol.f_2 {
    public final int kind;
    public static final DeviceTypeResolver DEVICE_TYPE = new DeviceTypeResolver(0);
    public static final DeviceTypeResolver LESSON_LIST = new DeviceTypeResolver(1);
    public static final DeviceTypeResolver SECONDARY = new DeviceTypeResolver(2);

    public DeviceTypeResolver(int kind) {
        this.kind = kind;
    }

    @Override
    public Object b(Object database) {
        switch (kind) {
            case 0:
                return ((SqliteDatabase) database).getPath();
            default: {
                List response = (List) database;
                z1_2.g(response, "list");
                // An empty list becomes an ErrorSingle carrying a failure with the message "Lesson
                // Db is empty"; any non-empty list is wrapped unchanged in a ValueSingle.
                return response.isEmpty() ? new ErrorSingle(new Outcome.Failure<>(new Throwable("Lesson Db is empty"))) : new ValueSingle(response);
            }
        }
    }

    @Override
    public String map(Object value) {
        Context context = (Context) value;
        int sdkInt = Build.VERSION.SDK_INT;
        // Features are checked in a fixed order, so a device reporting both television and watch
        // yields "tv". Embedded is checked only from API 26, and no match gives an empty string;
        // kind plays no part here.
        return context.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv"
                : context.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch"
                : context.getPackageManager().hasSystemFeature("android.hardware.type.automotive") ? "auto"
                : sdkInt >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded") ? "embedded"
                : "";
    }
}
