// Stand-in for LitePal (org.litepal), written for this app: stores entity objects in SQLite.
package org.litepal;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Xml;

import com.google.gson.Gson;

import org.litepal.crud.LitePalSupport;
import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One table per entity class listed in assets/litepal.xml, named after the class; one column per
 * non-static, non-transient field (numbers and booleans as INTEGER/REAL, strings as TEXT, any
 * other type as Gson JSON text); the row id is SQLite's rowid. Conditions are an SQL where clause
 * with ? placeholders followed by their values. All access is serialized on this class.
 */
public class LitePal {
    private static final Gson GSON = new Gson();
    private static final Map<Class<?>, List<Field>> COLUMNS = new HashMap<>();
    private static SQLiteDatabase sDatabase;

    private LitePal() {
    }

    /**
     * Opens the database named in assets/litepal.xml; a different version there drops and
     * recreates the tables.
     */
    public static synchronized void initialize(Context context) {
        String dbName = "litepal";
        int version = 1;
        List<Class<?>> mappings = new ArrayList<>();
        try (InputStream in = context.getAssets().open("litepal.xml")) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            for (int type = parser.getEventType(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
                if (type != XmlPullParser.START_TAG) {
                    continue;
                }
                if ("dbname".equals(parser.getName())) {
                    dbName = parser.getAttributeValue(null, "value");
                } else if ("version".equals(parser.getName())) {
                    version = Integer.parseInt(parser.getAttributeValue(null, "value"));
                } else if ("mapping".equals(parser.getName())) {
                    mappings.add(Class.forName(parser.getAttributeValue(null, "class")));
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot read litepal.xml", e);
        }
        if (sDatabase != null) {
            sDatabase.close();
        }
        sDatabase = context.openOrCreateDatabase(dbName + ".db", Context.MODE_PRIVATE, null);
        // A version change in litepal.xml drops every mapped table and its rows before recreating
        // it; LitePal itself upgrades the schema in place and keeps the stored data.
        boolean upgrade = sDatabase.getVersion() != version;
        for (Class<?> modelClass : mappings) {
            if (upgrade) {
                sDatabase.execSQL("DROP TABLE IF EXISTS " + table(modelClass));
            }
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table(modelClass)).append(" (");
            List<Field> fields = columns(modelClass);
            for (int i = 0; i < fields.size(); i++) {
                sql.append(i > 0 ? ", " : "").append('"').append(fields.get(i).getName()).append("\" ").append(sqlType(fields.get(i).getType()));
            }
            sDatabase.execSQL(sql.append(")").toString());
        }
        sDatabase.setVersion(version);
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    public static synchronized int deleteAll(Class<?> modelClass, String... conditions) {
        String where = conditions.length > 0 ? conditions[0] : null;
        return sDatabase.delete(table(modelClass), where, args(conditions));
    }

    public static synchronized <T extends LitePalSupport> boolean saveAll(Collection<T> collection) {
        sDatabase.beginTransaction();
        try {
            for (T model : collection) {
                save(model);
            }
            sDatabase.setTransactionSuccessful();
        } finally {
            sDatabase.endTransaction();
        }
        // Always true: a failing statement throws out of the loop and the transaction rolls back,
        // where LitePal's saveAll reports failure by returning false.
        return true;
    }

    /**
     * Inserts the model, or updates its row when it has one (see LitePalSupport#save).
     */
    public static synchronized void save(LitePalSupport model) {
        List<Field> fields = columns(model.getClass());
        StringBuilder names = new StringBuilder();
        StringBuilder marks = new StringBuilder();
        StringBuilder sets = new StringBuilder();
        for (int i = 0; i < fields.size(); i++) {
            String name = '"' + fields.get(i).getName() + '"';
            names.append(i > 0 ? ", " : "").append(name);
            marks.append(i > 0 ? ", " : "").append('?');
            sets.append(i > 0 ? ", " : "").append(name).append(" = ?");
        }
        // Rows are found by SQLite's rowid kept in baseObjId; unlike LitePal, which has an id
        // primary key copied into a model's id field, a field named id here is just another
        // column.
        boolean stored = model.baseObjId() > 0;
        String sql = stored
                ? "UPDATE " + table(model.getClass()) + " SET " + sets + " WHERE rowid = ?"
                : "INSERT INTO " + table(model.getClass()) + " (" + names + ") VALUES (" + marks + ")";
        SQLiteStatement statement = sDatabase.compileStatement(sql);
        try {
            for (int i = 0; i < fields.size(); i++) {
                bind(statement, i + 1, fields.get(i).get(model));
            }
            if (stored) {
                statement.bindLong(fields.size() + 1, model.baseObjId());
                statement.executeUpdateDelete();
            } else {
                model.baseObjId(statement.executeInsert());
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } finally {
            statement.close();
        }
    }

    static synchronized <T> List<T> find(Class<T> modelClass, String[] conditions) {
        String sql = "SELECT rowid, * FROM " + table(modelClass) + (conditions.length > 0 ? " WHERE " + conditions[0] : "");
        List<T> result = new ArrayList<>();
        try (Cursor cursor = sDatabase.rawQuery(sql, args(conditions))) {
            // The model needs a no-argument constructor here, which may be private; LitePal can
            // also build a model through another constructor, passing default values.
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (cursor.moveToNext()) {
                T model = constructor.newInstance();
                ((LitePalSupport) model).baseObjId(cursor.getLong(0));
                for (Field field : columns(modelClass)) {
                    int index = cursor.getColumnIndexOrThrow(field.getName());
                    if (!cursor.isNull(index)) {
                        field.set(model, read(cursor, index, field));
                    }
                }
                result.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return result;
    }

    private static String table(Class<?> modelClass) {
        return '"' + modelClass.getSimpleName() + '"';
    }

    private static String[] args(String[] conditions) {
        return conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
    }

    /**
     * The stored fields of the class and its superclasses below LitePalSupport.
     */
    private static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = COLUMNS.get(modelClass);
        if (fields == null) {
            fields = new ArrayList<>();
            for (Class<?> c = modelClass; c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()) {
                        field.setAccessible(true);
                        fields.add(field);
                    }
                }
            }
            COLUMNS.put(modelClass, fields);
        }
        return fields;
    }

    private static boolean isInteger(Class<?> type) {
        return type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == byte.class || type == Byte.class
                || type == boolean.class || type == Boolean.class;
    }

    private static boolean isReal(Class<?> type) {
        return type == float.class || type == Float.class || type == double.class || type == Double.class;
    }

    private static String sqlType(Class<?> type) {
        return isInteger(type) ? "INTEGER" : isReal(type) ? "REAL" : "TEXT";
    }

    private static void bind(SQLiteStatement statement, int index, Object value) {
        if (value == null) {
            statement.bindNull(index);
        } else if (value instanceof Boolean) {
            statement.bindLong(index, (Boolean) value ? 1 : 0);
        } else if (isInteger(value.getClass())) {
            statement.bindLong(index, ((Number) value).longValue());
        } else if (isReal(value.getClass())) {
            statement.bindDouble(index, ((Number) value).doubleValue());
        } else if (value instanceof String) {
            statement.bindString(index, (String) value);
        } else {
            // Any other value is stored as Gson JSON text; LitePal itself keeps entity-typed
            // fields as associations and basic-type collections in their own tables.
            statement.bindString(index, GSON.toJson(value));
        }
    }

    private static Object read(Cursor cursor, int index, Field field) {
        Class<?> type = field.getType();
        if (type == int.class || type == Integer.class) {
            return cursor.getInt(index);
        } else if (type == long.class || type == Long.class) {
            return cursor.getLong(index);
        } else if (type == short.class || type == Short.class) {
            return cursor.getShort(index);
        } else if (type == byte.class || type == Byte.class) {
            return (byte) cursor.getInt(index);
        } else if (type == boolean.class || type == Boolean.class) {
            return cursor.getInt(index) != 0;
        } else if (type == float.class || type == Float.class) {
            return cursor.getFloat(index);
        } else if (type == double.class || type == Double.class) {
            return cursor.getDouble(index);
        } else if (type == String.class) {
            return cursor.getString(index);
        }
        return GSON.fromJson(cursor.getString(index), field.getGenericType());
    }
}
