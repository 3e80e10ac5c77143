/*
 * Maps GreenCourses objects to rows of GREEN_COURSES, which has an auto-increment _id key and two
 * text columns, COURSES_LIST and TYPE, for greenDAO. bindValues writes the three fields to
 * statement positions 1 to 3. The readEntity overloads and readKey read cursor columns offset to
 * offset+2 back in the same order. updateKeyAfterInsert copies the row id of a new row into the
 * entity. Property ordinals, statement positions and CREATE TABLE order all have to stay in step.
 */
package com.milavan.daimaniu.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "GREEN_COURSES".
 */
public class GreenCoursesDao extends AbstractDao<GreenCourses, Long> {

    public static final String TABLENAME = "GREEN_COURSES";

    /**
     * Properties of entity GreenCourses.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag set; this is the only key column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CoursesList = new Property(1, String.class, "coursesList", false, "COURSES_LIST");
        /**
         * Ordinal 2 must match bind position 3 and cursor column offset+2.
         */
        public final static Property Type = new Property(2, String.class, "type", false, "TYPE");
    }

    public GreenCoursesDao(DaoConfig config) {
        super(config);
    }

    public GreenCoursesDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here sets the cursor order the read methods rely on.
        db.execSQL("CREATE TABLE " + constraint + "\"GREEN_COURSES\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "\"COURSES_LIST\" TEXT, " +
                "\"TYPE\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GREEN_COURSES\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, GreenCourses entity) {
        // Clearing removes bindings from an earlier entity, so a null coursesList or type is
        // stored as NULL, and a null id lets SQLite pick the key.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String coursesList = entity.getCoursesList();
        if (coursesList != null) {
            stmt.bindString(2, coursesList);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // With offset 0 the key is column 0; a NULL there gives a null key instead of 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public GreenCourses readEntity(Cursor cursor, int offset) {
        // For offset 5 this reads id from column 5, coursesList from 6 and type from 7, and any
        // NULL column becomes a null field.
        GreenCourses entity = new GreenCourses( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2)
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, GreenCourses entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCoursesList(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected Long updateKeyAfterInsert(GreenCourses entity, long rowId) {
        // Because _id is INTEGER PRIMARY KEY, rowId is the same value SQLite stored in _id.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(GreenCourses entity) {
        // Returns null both for a null entity and for one whose id was never set.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
