/*
 * Declares an empty public class with no fields or methods.
 */
package app.ui.artgalleries.model;

public class DeviceStub {
}
