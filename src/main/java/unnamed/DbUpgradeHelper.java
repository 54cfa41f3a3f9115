package unnamed;

import android.database.sqlite.SQLiteDatabase;

import com.sl.qcpdj.db.MigrationHelper;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;

/**
 * Upgrade through the caller's create/drop callbacks: the given DAOs' rows are kept in temp tables
 * while all tables are dropped and created again, then copied back (see MigrationHelper).
 */
public final class DbUpgradeHelper {

    public interface Callback {
        void onCreateAllTables(Database db, boolean ifNotExists);

        void onDropAllTables(Database db, boolean ifExists);
    }

    private DbUpgradeHelper() {
    }

    @SafeVarargs
    public static void migrate(SQLiteDatabase sqLiteDatabase, Callback callback,
                               Class<? extends AbstractDao<?, ?>>... daoClasses) {
        Database db = new StandardDatabase(sqLiteDatabase);
        MigrationHelper.getInstance().backup(db, daoClasses);
        callback.onDropAllTables(db, true);
        callback.onCreateAllTables(db, false);
        MigrationHelper.getInstance().restore(db, daoClasses);
    }
}
