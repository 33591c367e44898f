package zalravia.keymon.com.mx;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/** Steps and reads the Principal page's tests share (the server's tables, the app's database, the route field). */
final class Day {
    private Day() {
    }

    /** Runs SQL on the server stand-in's database; a query gives its first value (or null). */
    static String server(Host host, String sql, Object... args) throws Exception {
        synchronized (host.server) {
            try (PreparedStatement ps = host.server.db().prepareStatement(sql)) {
                for (int i = 0; i < args.length; i++)
                    ps.setObject(i + 1, args[i]);
                if (!ps.execute())
                    return null;
                try (ResultSet rs = ps.getResultSet()) {
                    return rs.next() ? rs.getString(1) : null;
                }
            }
        }
    }

    /** Writes to the app's database (kmt.db), as the app's other pages would have. */
    static void local(Host host, String sql, Object... args) throws Exception {
        SQLiteDatabase db = host.db();
        db.execSQL(sql, args);
        db.close();
    }

    /** An order line of the day as the products page stores it: (client, product, quantity, unit price). */
    static void orderLine(Host host, String client, String product, int quantity, double price) throws Exception {
        local(host, "INSERT INTO PEDIDO (PE_CEDIS, PE_COSTO_TOT, PE_COSTOU, PE_CANT, PE_PRONOMBRE, PE_PROID, PE_CLIENTE, PE_FECHA,"
                + " PE_USUARIO, PE_RUTA, PE_COSTO_SIN, PE_DESC, PE_FOLIO, PE_FUTURO) VALUES ('10', ?, ?, ?, ?, ?, ?, ?, 'VENDEDOR1', '101', ?, '0', 'PREVENTA', '0')",
                quantity * price, price, quantity, product, product, client, date(0), quantity * price);
    }

    /** An order header of the day: (client, items, amount). */
    static void orderHeader(Host host, String client, int items, double amount) throws Exception {
        local(host, "INSERT INTO PEDIDO_CLIENTE (PC_CLIENTE, PC_FECHA, PC_USER, PC_NOART, PC_MONTO, PC_LON, PC_LAT, PC_ALMACEN, PC_RUTA, PC_COSTO_SIN)"
                + " VALUES (?, ?, 'VENDEDOR1', ?, ?, '-99.13', '19.43', '10', '101', ?)", client, date(0), items, amount, amount);
    }

    /** A date as the app stores it (MM/dd/yyyy and the time), days from today. */
    static String date(int days) {
        return LocalDateTime.now().plusDays(days).format(DateTimeFormatter.ofPattern("MM/dd/yyyyHH:mm:ss"));
    }

    static String text(Host host, String tag) {
        View v = host.view(tag);
        if (v == null)
            throw new AssertionError("no visible view " + tag + "\n" + host.screen());
        return String.valueOf(((TextView) v).getText());
    }

    /** Types into the route field and presses enter. */
    static void route(Host host, String text) {
        host.type("e_ruta", text);
        ((TextView) host.view("e_ruta")).onEditorAction(EditorInfo.IME_ACTION_DONE);
        host.pump();
    }

    /** Connects the route of the day (the load, upload and inventory buttons show). */
    static void connect(Host host) {
        host.type("e_ruta", "101");
        host.click("connecta");
        host.advance(Duration.ofSeconds(1));
    }

    static String lastDialog(Host host) {
        return host.dialogs.isEmpty() ? "" : host.dialogs.get(host.dialogs.size() - 1);
    }
}
