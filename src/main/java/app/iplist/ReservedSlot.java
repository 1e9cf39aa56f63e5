/*
 * Declares no fields or methods, so an instance carries no state.
 */
package app.iplist;

public class ReservedSlot {
}
