// Stand-in for SupportSQLiteOpenHelper (obfuscated name j0.c_2): b() is the writable database; c_2.b_2 is the
// configuration (builder c_2.b_2.a_2), c_2.c_3 the factory, c_2.a_2 the open callback.
package j0;

import android.content.Context;

public interface c_2 {
    j0.b_2 b();

    abstract class a_2 {
        public final int version;

        public a_2(int version) {
            this.version = version;
        }

        public abstract void onCreate(j0.b_2 db);

        /**
         * Abstract here with no onUpgrade; in AndroidX onOpen has an empty default and onUpgrade
         * is abstract.
         */
        public abstract void onOpen(j0.b_2 db);
    }

    final class b_2 {
        public final Context context;
        public final String name;
        public final c_2.a_2 callback;

        b_2(Context context, String name, c_2.a_2 callback) {
            this.context = context;
            this.name = name;
            this.callback = callback;
        }

        public static a_2 a(Context context) {
            return new a_2(context);
        }

        public static final class a_2 {
            private final Context context;
            private String name;
            private c_2.a_2 callback;

            a_2(Context context) {
                this.context = context;
            }

            public a_2 c(String name) {
                this.name = name;
                return this;
            }

            public a_2 b(c_2.a_2 callback) {
                this.callback = callback;
                return this;
            }

            /**
             * No IllegalArgumentException for a missing callback, unlike AndroidX.
             */
            public c_2.b_2 a() {
                return new c_2.b_2(context, name, callback);
            }
        }
    }

    interface c_3 {
        c_2 a(c_2.b_2 configuration);
    }
}
