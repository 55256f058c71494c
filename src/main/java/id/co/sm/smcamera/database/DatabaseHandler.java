/*
 * Keeps a local SQLite record of users, their programs (P2 rows), the outlets under each program
 * and dated documentation entries, and answers the app's questions about them. The four tables
 * chain by foreign key: P2.FK_USER points to USER.ID, OUTLET.FK_P2 to P2.ID and
 * DOCUMENTATION.FK_OUTLET to OUTLET.ID. Each data method opens the writable database itself and
 * runs one or two statements. Most catch SQLException and hand back a default (0, false or an
 * empty list) instead of throwing. Two counters are kept by read-then-write: P2.ACHIEVEMENT
 * through incrementAchievement/decrementAchievement, and the outlet's documentation count through
 * addDocumentation/removeDocumentation, where addDocumentation also inserts a DOCUMENTATION row
 * for the current week and day.
 */
package id.co.sm.smcamera.database;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.crashlytics.android.Crashlytics;

import id.co.sm.smcamera.core.model.Outlet;
import id.co.sm.smcamera.core.model.P2Model;
import id.co.sm.smcamera.core.model.User;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * SQLiteOpenHelper subclass. The database file is opened, and created through onCreate if absent,
 * on the first getWritableDatabase call, which every data method below makes.
 */
public class DatabaseHandler extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "v1apps.sqlite3";
    /**
     * onUpgrade is empty, so raising this number runs no schema change. Tables in an existing file
     * stay as onCreate first built them.
     */
    private static final int DATABASE_VERSION = 1;

    // table
    private static final String USER = "USER";
    private static final String P2 = "P2";
    private static final String OUTLET = "OUTLET";
    private static final String DOCUMENTATION = "DOCUMENTATION";

    // user columns
    private static final String USERNAME = "USERNAME";
    private static final String FULLNAME = "FULLNAME";
    private static final String CHANNEL = "CHANNEL";
    private static final String TERRITORY = "TERRITORY";
    private static final String DISTRICT = "DISTRICT";

    // program columns
    private static final String NUMBER = "NUMBER";
    private static final String PROGRAM = "PROGRAM";
    private static final String BRAND = "BRAND";
    private static final String STATUS = "STATUS";
    private static final String TARGET = "TARGET";
    /**
     * The SQL column is spelled as this string, not as the Java name. Every query that touches the
     * column goes through this constant, so it must keep matching the name used in onCreate.
     */
    private static final String ACHIEVEMENT = "ACHIVEMENT";

    // outlet columns
    private static final String NAME = "NAME";
    private static final String ADDRESS = "ADDRESS";
    /**
     * Holds the outlet's documentation count. The column shares its name with the DOCUMENTATION
     * table; OUTLET queries that read it get this counter, not rows of that table.
     */
    private static final String DOCUMENTATION_COUNT = "DOCUMENTATION";
    private static final String ISEDITABLE = "ISEDITABLE";

    // documentation columns
    private static final String WEEK = "WEEK";
    private static final String DATE = "DATE";

    // fk
    private static final String FK_USER = "FK_USER";
    private static final String FK_OUTLET = "FK_OUTLET";
    private static final String FK_P2 = "FK_P2";

    /**
     * Primary key name shared by all four tables. In joins it is qualified by the table alias so
     * the right table's ID is read.
     */
    private static final String ID = "ID";
    private static final String TAG = "DatabaseHandler";


    /**
     * Only records the file name and version. No database is opened until a method asks for it.
     */
    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // A user row is unique only on all five text columns together. The same username with a
        // different district is a separate row with its own ID, which is why lookups below match
        // several fields.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + USER + "(" + ID + " INTEGER PRIMARY KEY ASC, " + USERNAME + " VARCHAR NOT NULL, " + FULLNAME + " VARCHAR NOT NULL, " + CHANNEL + " VARCHAR NOT NULL, " + TERRITORY + " VARCHAR NOT NULL," + DISTRICT + " VARCHAR NOT NULL, CONSTRAINT user_unique UNIQUE (USERNAME, FULLNAME, CHANNEL, TERRITORY, DISTRICT ))");
        // A program number may repeat across users but not twice for one user, because uniqueness
        // is on NUMBER plus FK_USER. STATUS holds 1 for open and 0 for closed, as written by
        // insertProgram and updateProgram.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + P2 + "(" + ID + " INTEGER PRIMARY KEY ASC, " + NUMBER + " VARCHAR NOT NULL, " + PROGRAM + " VARCHAR NOT NULL, " + BRAND + " VARCHAR NOT NULL, " + STATUS + " INTEGER, " + TARGET + " INTEGER, " + ACHIEVEMENT + " INTEGER, " + FK_USER + " INTEGER NOT NULL, FOREIGN KEY(" + FK_USER + ") REFERENCES " + USER + "(" + ID + "), CONSTRAINT outlet_unique UNIQUE (" + NUMBER + ", " + FK_USER + " ))");
        // An outlet is unique per name, address and program. The same shop can therefore sit under
        // two programs as two rows. ISEDITABLE holds 1 or 0.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + OUTLET + "(" + ID + " INTEGER PRIMARY KEY ASC, " + NAME + " VARCHAR NOT NULL, " + ADDRESS + " VARCHAR NOT NULL, " + DOCUMENTATION_COUNT + " INTEGER, " + ISEDITABLE + " INTEGER, " + FK_P2 + " INTEGER NOT NULL, FOREIGN KEY(" + FK_P2 + ") REFERENCES " + P2 + "(" + ID + "),CONSTRAINT outlet_unique UNIQUE (" + NAME + ", " + ADDRESS + ", " + FK_P2 + " ))");
        // DATE has a timestamp default, but insertDocumentation always binds a day-month-year
        // string. With INSERT OR IGNORE, the unique week/date/outlet key keeps at most one entry
        // per outlet per day.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + DOCUMENTATION + "(" + ID + " INTEGER PRIMARY KEY ASC, " + WEEK + " INTEGER, " + DATE + " DATETIME DEFAULT CURRENT_TIMESTAMP, " + FK_OUTLET + " INTEGER NOT NULL, FOREIGN KEY (" + FK_OUTLET + ") REFERENCES " + OUTLET + "(" + ID + "),CONSTRAINT documentation_unigue UNIQUE (" +WEEK+ ", " + DATE + ", " + FK_OUTLET + " ))");
    }

    /**
     * Left empty: a version bump keeps existing tables and data as they are.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // do nothing.
    }

    /**
     * Inserts the user, or skips it if an identical five-field row exists. executeInsert returns
     * the new row ID, or -1 when the row was ignored, so a caller needing the ID of an existing
     * user must use loadUserId instead. A caught SQLException leaves the result 0.
     */
    public int insertUser(User user) {
        int userId = 0;
        SQLiteDatabase db = this.getWritableDatabase();
        SQLiteStatement stmt = db.compileStatement("INSERT OR IGNORE INTO " + USER + "(" + USERNAME + ", " + FULLNAME +", " + CHANNEL +  ", " + TERRITORY + ", " + DISTRICT + ") VALUES (?,?,?,?,?)");

        // The transaction commits only if setTransactionSuccessful runs. On an exception
        // endTransaction rolls back, and the statement is closed in both cases.
        db.beginTransaction();
        try {
            stmt.clearBindings();
            stmt.bindString(1, user.getUsername());
            stmt.bindString(2, user.getFullname());
            stmt.bindString(3, user.getChannel());
            stmt.bindString(4, user.getTerritory());
            stmt.bindString(5, user.getDistrict());
            userId = (int) stmt.executeInsert();
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.getMessage();
        }finally {
            db.endTransaction();
            stmt.close();
        }
        return userId;
    }

    /**
     * Looks up the row matching all five user fields and writes its ID into the passed object,
     * which is also returned. If no row matches, the object's ID is left as it was. A null field
     * is passed through String.valueOf, so it is compared with the text "null".
     */
    public User loadUserId(User user){
        SQLiteDatabase db = this.getWritableDatabase();
        String sql = "SELECT " + ID + " FROM " + USER + " WHERE " + USERNAME +" = ? AND " + FULLNAME +" = ? AND " + CHANNEL +" = ? AND " + DISTRICT +" = ? AND " + TERRITORY +" = ? ";
        Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(user.getUsername()), String.valueOf(user.getFullname()), String.valueOf(user.getChannel()), String.valueOf(user.getDistrict()), String.valueOf(user.getTerritory())});
        try{
            if(cursor.getCount() > 0){
                // The five-column unique constraint allows at most one match, so the loop sets the
                // ID no more than once.
                while (cursor.moveToNext()){
                    user.setId(cursor.getInt(cursor.getColumnIndex(ID)));
                }
            }
        }catch (SQLException e){
            e.getMessage();
            Crashlytics.logException(e);
        }finally {
            cursor.close();
        }
        return user;
    }

    /**
     * Selects the row by oldP2Model's ID and overwrites number, program, brand, status and target
     * from p2Model. ACHIEVEMENT and FK_USER are left untouched. Returns false when SQLException is
     * thrown, for example when the new number clashes with another program of the same user.
     */
    public boolean updateProgram(P2Model oldP2Model, P2Model p2Model){
        boolean isUpdated = true;
        SQLiteDatabase db = this.getWritableDatabase();
        // Only the three text values are bound. Status is inlined as 1 or 0, and target and the ID
        // as their decimal text.
        String sql = "UPDATE " + P2 + " SET " + NUMBER + " = ?, " + PROGRAM + " = ?, " + BRAND + " = ?, " + STATUS + " = " + (p2Model.isOpen() ? 1 : 0) + ", " + TARGET + " = " + p2Model.getTarget() + " " + " WHERE " + ID + " = " + oldP2Model.getId() + " ";
        try{
            db.execSQL(sql, new Object[]{String.valueOf(p2Model.getNumber()), String.valueOf(p2Model.getProgram()), String.valueOf(p2Model.getBrand())});
        }catch (SQLException e){
            e.getMessage();
            Crashlytics.logException(e);
            isUpdated = false;
        }
        return isUpdated;
    }

    /**
     * Finds the user's program by number, program and brand. Returns true when a matching row has
     * ACHIEVEMENT above 0 and TARGET at least ACHIEVEMENT. For example, target 5 with achievement
     * 3 gives true, achievement 0 gives false, and target 2 with achievement 3 gives false.
     */
    public boolean hasAchievement(P2Model p2Model){
        boolean status = false;
        SQLiteDatabase db = this.getWritableDatabase();
        String sql = "SELECT * FROM " + P2 + " WHERE " + NUMBER +" = ? AND " + PROGRAM +" = ? AND " + BRAND +" = ? AND " + FK_USER +" = " + p2Model.getUserId() + " ";
        Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(p2Model.getNumber()), String.valueOf(p2Model.getProgram()), String.valueOf(p2Model.getBrand())});
        try{
            if(cursor.getCount() > 0){
                while (cursor.moveToNext()){
                    if (cursor.getInt(cursor.getColumnIndex(ACHIEVEMENT)) > 0)
                        if (cursor.getInt(cursor.getColumnIndex(TARGET)) >= cursor.getInt(cursor.getColumnIndex(ACHIEVEMENT))) {
                            status = true;
                        }
                }
            }
        }catch (SQLException e){
            e.getMessage();
            Crashlytics.logException(e);
        }finally {
            cursor.close();
        }
        return status;
    }

    /**
     * Same lookup as hasAchievement. Returns true when TARGET is strictly above ACHIEVEMENT:
     * target 5 with achievement 4 gives true, 5 with 5 gives false. No matching row gives false.
     */
    public boolean hasPendingTarget(P2Model p2Model){
        boolean status = false;
        SQLiteDatabase db = this.getWritableDatabase();
        String sql = "SELECT * FROM " + P2 + " WHERE " + NUMBER + " = ? AND " + PROGRAM +" = ? AND " + BRAND +" = ? AND " + FK_USER +" = " + p2Model.getUserId() + " ";
        Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(p2Model.getNumber()), String.valueOf(p2Model.getProgram()), String.valueOf(p2Model.getBrand())});
        try{
            if(cursor.getCount() > 0){
                while (cursor.moveToNext()){
                        if (cursor.getInt(cursor.getColumnIndex(TARGET)) > cursor.getInt(cursor.getColumnIndex(ACHIEVEMENT))) {
                            status = true;
                        }
                }
            }
        }catch (SQLException e){
            e.getMessage();
            Crashlytics.logException(e);
        }finally {
            cursor.close();
        }
        return status;
    }

    /**
     * Same target-above-achievement test as hasPendingTarget, but the program is found directly by
     * the outlet's P2 ID.
     */
    public boolean hasPendingTargetForOutlet(Outlet outlet){
        boolean status = false;
        SQLiteDatabase db = this.getWritableDatabase();
        String sql = "SELECT * FROM " + P2 + " WHERE " + ID + " = " + outlet.getP2Id() + " ";
        Cursor cursor = db.rawQuery(sql, null);
        try{
            if(cursor.getCount() > 0){
                while (cursor.moveToNext()){
                    if (cursor.getInt(cursor.getColumnIndex(TARGET)) > cursor.getInt(cursor.getColumnIndex(ACHIEVEMENT))) {
                        status = true;
                    }
                }
            }
        }catch (SQLException e){
            e.getMessage();
            Crashlytics.logException(e);
        }finally {
            cursor.close();
        }
        return status;
    }

    /**
     * COUNT(*) always yields exactly one row, so the loop runs once. The result is true only when
     * the program's ID has no OUTLET rows pointing at it.
     */
    public boolean hasNoOutlets(P2Model p2Model){
        boolean status = false;
        SQLiteDatabase db = this.getWritableDatabase();
        String sql = "SELECT COUNT(*) FROM " + OUTLET + " WHERE " + FK_P2 + " = " + p2Model.getId() + " ";
        Cursor cursor = db.rawQuery(sql, null);
        try{
            if(cursor.getCount() > 0){
                while (cursor.moveToNext()){
                    if (cursor.getLong(0) == 0)
                        status = true;
                }
            }
        }catch (SQLException e){
            e.getMessage();
            Crashlytics.logException(e);
        }finally {
            cursor.close();
        }
        return status;
    }

    /**
     * Removes the program only when ID, PROGRAM and BRAND all match. A stale name or brand on the
     * model makes the delete match nothing, without an error. OUTLET rows that point at the
     * program are not touched by this statement.
     */
    public void deleteProgram(P2Model p2Model){
        SQLiteDatabase db = this.getWritableDatabase();
        // The ID is compared with a quoted literal. Because ID is an INTEGER column, SQLite
        // converts the text '7' to the number 7 before comparing.
        String sql = "DELETE FROM " + P2 + " WHERE " + ID +" = '" + p2Model.getId() + "' AND " + PROGRAM +" = ? AND " + BRAND +" = ? ";
        try{
            db.execSQL(sql, new Object[]{String.valueOf(p2Model.getProgram()), String.valueOf(p2Model.getBrand())});
        }catch (SQLException e){
            e.getMessage();
            Crashlytics.logException(e);
        }
    }

    /**
     * Read-modify-write on the outlet's program. The current ACHIEVEMENT is read, 1 is added in
     * Java, and the sum is written back, so 3 becomes 4. If no program row exists, the computed 1
     * is sent to an UPDATE that matches no row.
     */
    public void incrementAchievement(Outlet outlet){
        SQLiteDatabase db = this.getWritableDatabase();
        int achievement = 0;
        String getSql = "SELECT * FROM " + P2 + " WHERE " + ID + " = " + outlet.getP2Id() + " ";
        Cursor cursor = db.rawQuery(getSql, null);
        try{
            if(cursor.getCount() > 0){
                while (cursor.moveToNext()){
                    achievement = cursor.getInt(cursor.getColumnIndex(ACHIEVEMENT));
                }
            }
        }catch (SQLException e){
            e.getMessage();
            Crashlytics.logException(e);
        }finally {
            cursor.close();
        }

        achievement++;
        // The new value is written as quoted text. The INTEGER affinity of the column stores it as
        // a number, so later getInt reads work.
        String updateSql = "UPDATE " + P2 + " SET " + ACHIEVEMENT + " = '" + achievement + "'  WHERE " + ID + " = " + outlet.getP2Id() + " ";
        try{
            db.execSQL(updateSql);
        }catch (SQLException e){
            e.getMessage();
            Crashlytics.logException(e);
        }
    }

    /**
     * Mirror of incrementAchievement. The value read is reduced by 1 with no lower bound here, so
     * 0 is written back as -1.
     */
    public void decrementAchievement(Outlet outlet){
        SQLiteDatabase db = this.getWritableDatabase();
        int achievement = 0;
        String getSql = "SELECT * FROM " + P2 + " WHERE " + ID + " = " + outlet.getP2Id() + " ";
        Cursor cursor = db.rawQuery(getSql, null);
        try{
            if(cursor.getCount() > 0){
                while (cursor.moveToNext()){
                    achievement = cursor.getInt(cursor.getColumnIndex(ACHIEVEMENT));
                }
            }
        }catch (SQLException e){
            e.getMessage();
            Crashlytics.logException(e);
        }finally {
            cursor.close();
        }

        achievement--;
        String updateSql = "UPDATE " + P2 + " SET " + ACHIEVEMENT + " = '" + achievement + "'  WHERE " + ID + " = " + outlet.getP2Id() + " ";
        try{
            db.execSQL(updateSql);
        }catch (SQLException e){
            e.getMessage();
            Crashlytics.logException(e);
        }
    }

    /**
     * Plain INSERT, so a second program with the same number for the same user violates the unique
     * key. The resulting SQLException is caught, the transaction rolls back and 0 is returned; on
     * success the new row ID is returned.
     */
    public int insertProgram(P2Model p2Model){
        int p2Id = 0;
        SQLiteDatabase db = this.getWritableDatabase();
        SQLiteStatement stmt = db.compileStatement("INSERT INTO " + P2 + "(" + NUMBER + ", " + PROGRAM +", " + BRAND +  ", " + STATUS + ", " + TARGET + ", " + ACHIEVEMENT + ", " + FK_USER + ") VALUES (?,?,?,?,?,?,?)");

        db.beginTransaction();
        try {
            stmt.clearBindings();
            stmt.bindString(1, p2Model.getNumber());
            stmt.bindString(2, p2Model.getProgram());
            stmt.bindString(3, p2Model.getBrand());
            stmt.bindLong(4, p2Model.isOpen() ? 1 : 0);
            stmt.bindLong(5, p2Model.getTarget());
            stmt.bindLong(6, p2Model.getAchievement());
            stmt.bindLong(7, p2Model.getUserId());
            p2Id = (int) stmt.executeInsert();
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.getMessage();
            Crashlytics.logException(e);
        }finally {
            db.endTransaction();
            stmt.close();
        }
        return p2Id;
    }

    /**
     * Returns programs whose owner matches username, channel, territory and district, and whose
     * STATUS equals the given value (1 open, 0 closed), newest ID first. FULLNAME is not checked,
     * so programs of user rows that differ only in full name are all included. The WHERE on B
     * drops rows the LEFT JOIN left without a user.
     */
    public List<P2Model> getPrograms(User user, int status) {
        SQLiteDatabase db = this.getWritableDatabase();
        List<P2Model> dataList = new ArrayList<>();
        String sql = "SELECT DISTINCT A.* FROM " + P2 + " A LEFT JOIN " + USER + " B ON A." + FK_USER + " = B." + ID + "  WHERE B." + USERNAME + " = ? AND B." + CHANNEL + " = ? AND B." + TERRITORY + " = ? AND B." + DISTRICT + " = ? AND A." + STATUS + " = " + status + " ORDER BY A." + ID + " DESC ";
        Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(user.getUsername()), String.valueOf(user.getChannel()), String.valueOf(user.getTerritory()), String.valueOf(user.getDistrict())});
        try{
            if(cursor.getCount() > 0){
                while (cursor.moveToNext()){
                    P2Model p2 = new P2Model();
                    // Only A's columns are selected, so ID, STATUS and FK_USER here come from the
                    // P2 row.
                    p2.setId(cursor.getInt(cursor.getColumnIndex(ID)));
                    p2.setNumber(cursor.getString(cursor.getColumnIndex(NUMBER)));
                    p2.setProgram(cursor.getString(cursor.getColumnIndex(PROGRAM)));
                    p2.setBrand(cursor.getString(cursor.getColumnIndex(BRAND)));
                    p2.setOpen(cursor.getInt(cursor.getColumnIndex(STATUS)) != 0);
                    p2.setTarget(cursor.getInt(cursor.getColumnIndex(TARGET)));
                    p2.setAchievement(cursor.getInt(cursor.getColumnIndex(ACHIEVEMENT)));
                    p2.setUserId(cursor.getInt(cursor.getColumnIndex(FK_USER)));
                    dataList.add(p2);
                }
            }
        }catch (SQLException e){
            e.getMessage();
            Crashlytics.logException(e);
        }finally {
            cursor.close();
        }
        return dataList;
    }

    /**
     * True when at least one outlet exists under any program of a user matching username, full
     * name and channel. Territory and district are not compared. The inner joins drop users with
     * no programs and programs with no outlets.
     */
    public boolean hasOutlets(User user){
        boolean status = false;
        List<Outlet> dataList = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        // FK_USER is left unqualified. It resolves to P2's column because no other joined table
        // has one.
        String sql = "SELECT A.* FROM " + USER + " A JOIN " + P2 + " B ON A.ID = " + FK_USER + " JOIN " + OUTLET + " C ON B.ID = C.FK_P2 WHERE A." + USERNAME + " = ? AND A." + FULLNAME + " = ? AND A." + CHANNEL + " = ? ";
        Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(user.getUsername()), String.valueOf(user.getFullname()), String.valueOf(user.getChannel())});
        try{
            if(cursor.getCount() > 0){
                status = true;
            }
        }catch (SQLException e){
            e.getMessage();
            Crashlytics.logException(e);
        }finally {
            cursor.close();
        }
        return status;
    }

    /**
     * Plain INSERT, so an outlet with the same name and address under the same program fails the
     * unique key and rolls back.
     */
    public int insertOutlet(Outlet store){
        int outletId = 0;
        SQLiteDatabase db = this.getWritableDatabase();
        SQLiteStatement stmt = db.compileStatement("INSERT INTO " + OUTLET + "(" + NAME + ", " + ADDRESS +", " + DOCUMENTATION_COUNT +  ", " + FK_P2 + ", " + ISEDITABLE + ") VALUES (?,?,?,?,?)");

        db.beginTransaction();
        try {
            stmt.clearBindings();
            stmt.bindString(1, store.getName());
            stmt.bindString(2, store.getAddress());
            stmt.bindLong(3, store.getDocumentation());
            stmt.bindLong(4, store.getP2Id());
            stmt.bindLong(5, store.isEditable() ? 1 : 0);
            // The count starts from the outlet's documentation value, and ISEDITABLE is stored as 1
            // or 0. Returns 0 on a caught SQLException.
            outletId = (int) stmt.executeInsert();
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.getMessage();
            Crashlytics.logException(e);
        }finally {
            db.endTransaction();
            stmt.close();
        }
        return outletId;
    }

    /**
     * Returns each distinct name/address pair across all programs, so an outlet listed under two
     * programs appears once. The returned objects carry only name and address; ID, program and
     * counters stay at their defaults.
     */
    public List<Outlet> getOutlets(){
        List<Outlet> dataList = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        String sql = "SELECT DISTINCT " + NAME +"," + ADDRESS + " FROM " + OUTLET ;
        Cursor cursor = db.rawQuery(sql, null);
        try{
            if(cursor.getCount() > 0){
                while (cursor.moveToNext()){
                    Outlet store = new Outlet();
                    store.setName(cursor.getString(cursor.getColumnIndex(NAME)));
                    store.setAddress(cursor.getString(cursor.getColumnIndex(ADDRESS)));
                    dataList.add(store);
                }
            }
        }catch (SQLException e){
            e.getMessage();
            Crashlytics.logException(e);
        }finally {
            cursor.close();
        }
        return dataList;
    }

    /**
     * Renames the outlet selected by the old object's ID. Returns false when SQLException is
     * thrown, for example when another outlet of the same program already has the new name and
     * address. This method does not log the exception.
     */
    public boolean updateOutlet(Outlet oldStore, Outlet outlet){
        boolean stat = true;
        SQLiteDatabase db = this.getWritableDatabase();
        String sql = "UPDATE " + OUTLET + " SET " + NAME + " = ?, " + ADDRESS + " = ?  WHERE " + ID + " = " + oldStore.getId();
        try{
            db.execSQL(sql, new Object[]{String.valueOf(outlet.getName()), String.valueOf(outlet.getAddress())});
        }catch (SQLException e){
            e.getMessage();
            stat = false;
        }
        return stat;
    }

    /**
     * Distinct addresses across all outlets, in whatever order SQLite returns them.
     */
    public ArrayList<String> getAddresses(){
        ArrayList<String> items = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        String sql = "SELECT DISTINCT " + ADDRESS + " FROM " + OUTLET ;
        Cursor cursor = db.rawQuery(sql, null);
        try{
            if(cursor.getCount() > 0){
                while (cursor.moveToNext()){
                    items.add(cursor.getString(cursor.getColumnIndex(ADDRESS)));
                }
            }
        }catch (SQLException e){
            e.getMessage();
            Crashlytics.logException(e);
        }finally {
            cursor.close();
        }
        return items;
    }

    /**
     * Matches the program by number, program and brand, not by its ID or user. Outlets under
     * matching programs of different users are all returned. Only A's columns are selected, so the
     * ID read below is the outlet's own.
     */
    public List<Outlet> getOutletsByProgram(P2Model p2Model){
        List<Outlet> dataList = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        String sql = "SELECT A.* FROM " + OUTLET + " A LEFT JOIN " + P2 + " B ON A." + FK_P2 + "= B.ID WHERE B."+ NUMBER + " = ? AND B."+ PROGRAM + " = ? AND B."+ BRAND + " = ?";
        Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(p2Model.getNumber()), String.valueOf(p2Model.getProgram()), String.valueOf(p2Model.getBrand())});
        try{
            if(cursor.getCount() > 0){
                while (cursor.moveToNext()){
                    Outlet store = new Outlet();
                    store.setId(cursor.getInt(cursor.getColumnIndex(ID)));
                    store.setName(cursor.getString(cursor.getColumnIndex(NAME)));
                    store.setAddress(cursor.getString(cursor.getColumnIndex(ADDRESS)));
                    store.setDocumentation(cursor.getInt(cursor.getColumnIndex(DOCUMENTATION_COUNT)));
                    store.setP2Id(cursor.getInt(cursor.getColumnIndex(FK_P2)));
                    store.setEditable(cursor.getLong(cursor.getColumnIndex(ISEDITABLE)) != 0);
                    dataList.add(store);
                }
            }
        }catch (SQLException e){
            e.getMessage();
            Crashlytics.logException(e);
        }finally {
            cursor.close();
        }
        return dataList;
    }

    /**
     * True only when the outlet exists, has ISEDITABLE = 1 and has a count above 0. A locked
     * outlet gives false whatever its count, and so does an unknown ID.
     */
    public boolean hasDocumentation(Outlet outlet){
        boolean isAdded = false;
        SQLiteDatabase db = this.getWritableDatabase();
        String sql = "SELECT " + DOCUMENTATION_COUNT + " FROM " + OUTLET + " WHERE ID = " + outlet.getId() + " AND " + ISEDITABLE + " = 1  ";
        Cursor cursor = db.rawQuery(sql, null);
        try{
            if(cursor.getCount() > 0){
                while (cursor.moveToNext()){
                    if(cursor.getInt(cursor.getColumnIndex(DOCUMENTATION_COUNT)) > 0)
                        isAdded = true;
                    else
                        isAdded = false;
                }
            }
        }catch (SQLException e){
            e.getMessage();
        }finally {
            cursor.close();
        }
        return isAdded;
    }

    /**
     * Writes 1 or 0 into the outlet's ISEDITABLE flag, selected by outlet ID. hasDocumentation
     * only reports outlets whose flag is 1.
     */
    public void setEditable(Outlet outlet, boolean value){
        SQLiteDatabase db = this.getWritableDatabase();
        String sql = "UPDATE " + OUTLET + " SET " + ISEDITABLE + " = " + (value ? 1 : 0) + "  WHERE " + ID + " = " + outlet.getId();
        try{
            db.execSQL(sql);
        }catch (SQLException e){
            Crashlytics.logException(e);
            e.getMessage();
        }
    }

    /**
     * Raises the outlet's count by 1 inside SQL, then records a DOCUMENTATION row for the current
     * week and today. The count is raised even when that insert is ignored as a same-day
     * duplicate, and there is no transaction joining the two steps.
     */
    public void addDocumentation(Outlet outlet){
        SQLiteDatabase db = this.getWritableDatabase();
        // The subquery reads the row's own count. A NULL count stays NULL, since NULL + 1 is NULL
        // in SQL; insertOutlet always binds a number, so rows made there start non-null.
        String sql = "UPDATE " + OUTLET + " SET " + DOCUMENTATION_COUNT + " = ((SELECT " + DOCUMENTATION_COUNT + " FROM " + OUTLET + " WHERE " + ID + " = " + outlet.getId() + ") + 1 )  WHERE " + ID + " = " + outlet.getId() + " ";
        try{
            db.execSQL(sql);
        }catch (SQLException e){
            Crashlytics.logException(e);
            e.getMessage();
        }

        Log.i("INSERT_DOC", String.valueOf(outlet.getId()));

        // The date is formatted as two-digit day, two-digit month and four-digit year with dashes,
        // in the device's time zone. deleteDocumentation must be given the same text to find the
        // row again.
        String date = new SimpleDateFormat("dd-MM-yyyy", new Locale("in", "ID")).format(new Date());
        insertDocumentation(getCurrentWeek(), date, outlet.getId());
    }

    /**
     * Inserts one entry for an outlet. Returns the new row ID, -1 when the same week, date and
     * outlet already exist and the insert is ignored, or 0 if an SQLException is caught.
     */
    public int insertDocumentation(int week, String date, int outletId){
        int id = 0;
        SQLiteDatabase db = this.getWritableDatabase();
        Log.i("INSERT_DOC", "INSERT OR IGNORE INTO " + DOCUMENTATION + "(" + WEEK + ", " + DATE +", " + FK_OUTLET + ") VALUES (?,?,?)");
        SQLiteStatement stmt = db.compileStatement("INSERT OR IGNORE INTO " + DOCUMENTATION + "(" + WEEK + ", " + DATE +", " + FK_OUTLET + ") VALUES (?,?,?)");

        db.beginTransaction();
        try {
            stmt.clearBindings();
            stmt.bindLong(1, week);
           stmt.bindString(2, date);
            stmt.bindLong(3, outletId);
            id = (int) stmt.executeInsert();
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.getMessage();
        }finally {
            db.endTransaction();
            stmt.close();
        }
        return id;
    }

    /**
     * Reads the outlet's count, subtracts 1, and writes it back only when the result is 0 or more.
     * The decremented value is returned either way. A count of 2 writes 1 and returns 1; a count
     * of 0, or an unknown outlet, writes nothing and returns -1. DOCUMENTATION rows are left
     * alone; deleteDocumentation removes those.
     */
    public int removeDocumentation(Outlet outlet){
        SQLiteDatabase db = this.getWritableDatabase();

        int documentation = 0;
        String selectSql = "SELECT * FROM " + OUTLET + " WHERE " + ID + " = " + outlet.getId() + " ";
        Log.i("INSERT_DOC", selectSql);
        Cursor cursor = db.rawQuery(selectSql, null);
        try{
            if(cursor.getCount() > 0){
                while (cursor.moveToNext()){
                    documentation = (int) cursor.getLong(cursor.getColumnIndex(DOCUMENTATION_COUNT));
                }
            }
        }catch (SQLException e){
            e.getMessage();
        }finally {
            cursor.close();
        }

        documentation--;

        if(documentation >= 0){
            String updateSql = "UPDATE " + OUTLET + " SET " + DOCUMENTATION_COUNT + " = '" + documentation + "'  WHERE " + ID + " = " + outlet.getId() + " ";
            Log.i("INSERT_DOC", updateSql);
            try{
                db.execSQL(updateSql);
            }catch (SQLException e){
                Crashlytics.logException(e);
                e.getMessage();
            }
        }

        return documentation;
    }

    /**
     * Deletes the DOCUMENTATION row with this week, date text and outlet. The unique key allows at
     * most one such row. With none, the subquery yields NULL and ID = NULL matches nothing.
     */
    public void deleteDocumentation(int week, String date, int outletId){
        SQLiteDatabase db = this.getWritableDatabase();
        String sql = "DELETE FROM " + DOCUMENTATION + " WHERE " + ID + " = (SELECT " + ID + " FROM "+ DOCUMENTATION+ " WHERE " + WEEK + " = " + week + " AND " + DATE + " = ? AND " + FK_OUTLET + " = " + outletId + " )";
        Log.i("INSERT_DOC", sql);
        try{
            db.execSQL(sql, new Object[]{String.valueOf(date)});
        }catch (SQLException e){
            Crashlytics.logException(e);
            e.getMessage();
        }
    }

    /**
     * Asks SQLite for the current week instead of using Java calendars. Returns -1 if the query
     * yields no row or throws.
     */
    public int getCurrentWeek() {
        int intWeek = -1;
        SQLiteDatabase db = this.getWritableDatabase();
        // strftime('%Y%W') gives the four-digit year followed by the Monday-based week (00 to 53).
        // Starting at character 3 keeps the last two year digits plus the week, so the int is yy *
        // 100 + week. date('now') is UTC, so near midnight this can differ from the device's local
        // day.
        String sql = "SELECT substr(strftime('%Y%W', date('now')),3,6)";

        // get current week from database
        Cursor cursor = db.rawQuery(sql, null);
        try {
            if (cursor.moveToFirst()) {
                intWeek = cursor.getInt(0);
            }
        } catch (Exception e) {
            Log.d(TAG, "Error while trying to get week FROM database");
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return intWeek;
    }

    /**
     * Removes only the OUTLET row. Its DOCUMENTATION rows and the program's ACHIEVEMENT are not
     * changed by this method.
     */
    public void deleteOutlet(Outlet outlet) {
        SQLiteDatabase db = this.getWritableDatabase();
        String sql = "DELETE FROM " + OUTLET + " WHERE " + ID + " = " + outlet.getId() + " " ;
        try{
            db.execSQL(sql);
        }catch (SQLException e){
            Crashlytics.logException(e);
            e.getMessage();
        }
    }

    /**
     * Builds one string row per user/program/outlet/documentation combination for users matching
     * username, full name and channel. Each row holds 15 values: a running number, five user
     * fields, number, program, brand, OPEN or CLOSE, target, achievement, outlet name, address and
     * documentation date. The LEFT JOINs keep users, programs and outlets that have no child rows,
     * leaving the later columns null.
     */
    public List<String[]> getReport(User user) {
        List<String[]> report = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        // NUMBER is renamed P2 and NAME renamed OUTLET, and the loop reads them by those labels.
        // C.ID is selected but not copied into the rows.
        String sql = "SELECT A." + USERNAME + ", A." + FULLNAME + ", A." + CHANNEL +  ", A." + TERRITORY + ", A." + DISTRICT + ", B." + NUMBER + " AS P2, B." + PROGRAM + ", B." + BRAND + ", B." + STATUS + ", B." + TARGET + ", B." + ACHIEVEMENT + ", C." + ID +", C." + NAME +" AS OUTLET, C." + ADDRESS + ", D." + DATE+" FROM " + USER + " A LEFT JOIN " + P2 + " B ON A." + ID + " = " + FK_USER + " LEFT JOIN " + OUTLET + " C ON B." + ID + " = C." + FK_P2 + " LEFT JOIN " + DOCUMENTATION + " D ON C." + ID + " = D." + FK_OUTLET + " WHERE A." + USERNAME + " = ? AND A." + FULLNAME + " = ? AND A." + CHANNEL + " = ? ORDER BY " + USERNAME + ", " + NUMBER + ", " + NAME ;

        Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(user.getUsername()), String.valueOf(user.getFullname()), String.valueOf(user.getChannel())});
        try {
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    List<String> data = new ArrayList<>();
                    // The running number is the cursor position plus one, so rows count 1, 2, 3 in
                    // the ORDER BY order.
                    data.add(String.valueOf(cursor.getPosition()+1));
                    data.add(cursor.getString(cursor.getColumnIndex(USERNAME)));
                    data.add(cursor.getString(cursor.getColumnIndex(FULLNAME)));
                    data.add(cursor.getString(cursor.getColumnIndex(CHANNEL)));
                    data.add(cursor.getString(cursor.getColumnIndex(TERRITORY)));
                    data.add(cursor.getString(cursor.getColumnIndex(DISTRICT)));
                    data.add(cursor.getString(cursor.getColumnIndex("P2")));
                    data.add(cursor.getString(cursor.getColumnIndex(PROGRAM)));
                    data.add(cursor.getString(cursor.getColumnIndex(BRAND)));
                    // STATUS 0 is shown as CLOSE; any other value is shown as OPEN.
                    data.add(cursor.getInt(cursor.getColumnIndex(STATUS)) == 0 ? "CLOSE" : "OPEN");
                    data.add(String.valueOf(cursor.getInt(cursor.getColumnIndex(TARGET))));
                    data.add(String.valueOf(cursor.getInt(cursor.getColumnIndex(ACHIEVEMENT))));
                    data.add(cursor.getString(cursor.getColumnIndex("OUTLET")));
                    data.add(cursor.getString(cursor.getColumnIndex(ADDRESS)));
                    data.add(cursor.getString(cursor.getColumnIndex(DATE)));
                    report.add(data.toArray(new String[data.size()]));
                }
            }
        } catch (SQLException e) {
            e.getMessage();
            Crashlytics.logException(e);
        } finally {
            cursor.close();
        }
        return report;
    }
}
