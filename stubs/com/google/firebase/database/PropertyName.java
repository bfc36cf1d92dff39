// Local replacement of the Firebase Realtime Database for this project (not the real client):
// names the database key of a member of the project's data classes in firebase/ (on a field, a
// getter or a Kotlin constructor parameter); DataSnapshot.getValue(Class) reads it.
package com.google.firebase.database;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
public @interface PropertyName {
    String value();
}
