/*
 * Builds a URL-encoded query string from an object's own instance fields by reflection, in the
 * order getDeclaredFields returns them.
 */
package app.sdk.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URLEncoder;

public class QueryUtil {
    // 对象的字段拼成 name=value&name=value
    public static String toQueryString(Object object) throws Exception {
        StringBuilder query = new StringBuilder();
        for (Field field : object.getClass().getDeclaredFields()) {
            // Static and synthetic fields are skipped; fields of superclasses are never read,
            // because only declared fields are listed.
            if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                continue;
            }
            field.setAccessible(true);
            Object value = field.get(object);
            if (query.length() > 0) {
                query.append('&');
            }
            // A null value becomes an empty value, so a null field "name" gives "name=".
            query.append(URLEncoder.encode(field.getName(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(value == null ? "" : String.valueOf(value), "UTF-8"));
        }
        return query.toString();
    }
}
