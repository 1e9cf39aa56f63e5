package server;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.function.Predicate;

/** What the stand-in server holds, for the job tests (its tables are the package's own). */
public final class Held {

    private Held() {
    }

    public static List<JsonObject> rows(Server server, String table, Predicate<JsonObject> test) {
        return server.state.rows(table, test);
    }
}
