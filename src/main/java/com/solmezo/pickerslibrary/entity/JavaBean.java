/*
 * Serializable base class whose toString prints fields by reflection, one name=value line each.
 */
package com.solmezo.pickerslibrary.entity;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class JavaBean implements Serializable {
    /**
     * 唯一标识UID
     */
    private static final long serialVersionUID = -6111323241670458039L;

    @Override
    public String toString() {
        // All fields declared on the runtime class, of any visibility and static ones included.
        Field[] fields_this = this.getClass().getDeclaredFields();
        List<Field> fieldsList = new ArrayList<>();
        fieldsList.addAll(Arrays.asList(fields_this));
        Class<?> superClass = this.getClass();
        // Walks every ancestor up to Object itself. Only public and protected inherited fields are
        // taken, so private and package-private ones never appear.
        while (superClass != Object.class) {
            superClass = superClass.getSuperclass();
            Field[] fields_super = superClass.getDeclaredFields();

            for (Field item : fields_super) {
                int mod = item.getModifiers();
                if (Modifier.isPublic(mod) || Modifier.isProtected(mod)) {
                    fieldsList.add(item);
                }
            }
        }
        Field[] fields = fieldsList.toArray(new Field[fieldsList.size()]);
        StringBuilder builder = new StringBuilder();
        for (Field item : fields) {
            String fieldName = item.getName();
            try {
                // If reading still fails, the field is skipped entirely, because its name is
                // appended only after a successful read.
                item.setAccessible(true);
                Object fieldValue = item.get(this);
                builder.append(fieldName + "=");
                // A field name holding "a" yields name=a and a newline; a null value prints as
                // null.
                builder.append(fieldValue + "\n");
            } catch (IllegalAccessException e) {
            }
        }
        return builder.toString();
    }
}
