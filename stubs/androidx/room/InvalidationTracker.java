// Stand-in for androidx.room.InvalidationTracker: nothing observes tables here, so it only keeps its arguments' shape.
package androidx.room;

public class InvalidationTracker {
    public InvalidationTracker(RoomDatabase database, String... tableNames) {
    }
}
