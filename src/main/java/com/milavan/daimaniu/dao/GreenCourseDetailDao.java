/*
 * Maps GreenCourseDetail objects to rows of GREEN_COURSE_DETAIL, which has an auto-increment _id
 * key and one text column, for greenDAO's AbstractDao. bindValues fills an insert or update
 * statement. The readEntity and readKey methods turn cursor columns back into objects, with the
 * key at column 0 and the text at 1 relative to offset; these positions must match Properties and
 * the CREATE TABLE order. After an insert, updateKeyAfterInsert stores the new row id in the
 * entity.
 */
package com.milavan.daimaniu.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "GREEN_COURSE_DETAIL".
 */
public class GreenCourseDetailDao extends AbstractDao<GreenCourseDetail, Long> {

    public static final String TABLENAME = "GREEN_COURSE_DETAIL";

    /**
     * Properties of entity GreenCourseDetail.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag make this the primary key, held in the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CourseDetail = new Property(1, String.class, "courseDetail", false, "COURSE_DETAIL");
    }

    public GreenCourseDetailDao(DaoConfig config) {
        super(config);
    }

    public GreenCourseDetailDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists false, CREATE fails if the table is already there.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"GREEN_COURSE_DETAIL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "\"COURSE_DETAIL\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GREEN_COURSE_DETAIL\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, GreenCourseDetail entity) {
        // Clearing first means a field skipped below is written as NULL instead of a value left
        // from an earlier entity; a null id lets SQLite assign the next key.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String courseDetail = entity.getCourseDetail();
        if (courseDetail != null) {
            stmt.bindString(2, courseDetail);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor: with offset 3 the key comes
        // from column 3 and the detail from column 4.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public GreenCourseDetail readEntity(Cursor cursor, int offset) {
        GreenCourseDetail entity = new GreenCourseDetail( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1)
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, GreenCourseDetail entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCourseDetail(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected Long updateKeyAfterInsert(GreenCourseDetail entity, long rowId) {
        // rowId equals _id here because _id is declared INTEGER PRIMARY KEY, which SQLite treats
        // as the row id.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(GreenCourseDetail entity) {
        // A null entity, or one not yet inserted, yields a null key.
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
