/*
 * Static methods, one per resource type plus two-argument forms that also take a type, each put
 * their strings in an Object array. Each calls Vmp.call1 with its own fixed index and unboxes the
 * result to int. setContext forwards its Context the same way.
 */
package org.garlebex.resfix;

import android.content.Context;

import org.garlebex.vmp.Vmp;

public class ResFix {

    private static Context context;

    /**
     * Set context
     *
     * @param context context
     */
    public static void setContext(Context context) {
        // The parameter shadows the static field of the same name, and this method does not assign
        // the field itself.
        Vmp.call1(290, new Object[]{context});
    }

    /**
     * Get resource anim id
     *
     * @param name anim name
     * @return resource anim id
     */
    public static int getResourceAnim(String name) {
        // The (int) cast unboxes an Integer, so a null result throws NullPointerException and
        // another boxed type throws ClassCastException. The same holds for every getter below.
        return (int) Vmp.call1(271, new Object[]{name});
    }

    public static int getResourceAnimator(String name) {
        return (int) Vmp.call1(272, new Object[]{name});
    }

    public static int getResourceArray(String name) {
        return (int) Vmp.call1(273, new Object[]{name});
    }

    public static int getResourceAttr(String name) {
        return (int) Vmp.call1(274, new Object[]{name});
    }

    public static int getResourceBool(String name) {
        return (int) Vmp.call1(275, new Object[]{name});
    }

    public static int getResourceColor(String name) {
        return (int) Vmp.call1(276, new Object[]{name});
    }

    public static int getResourceDimen(String name) {
        return (int) Vmp.call1(277, new Object[]{name});
    }

    /**
     * Takes two strings, type then id, and passes them in that order.
     */
    public static int getDimensionPixelSize(String type, String id) {
        return (int) Vmp.call1(270, new Object[]{type, id});
    }

    public static int getResourceDrawable(String name) {
        return (int) Vmp.call1(278, new Object[]{name});
    }

    public static int getResourceId(String name) {
        return (int) Vmp.call1(279, new Object[]{name});
    }

    /**
     * Overload of getResourceId that adds a type. Java picks it by argument count, and it uses a
     * different index from the one-argument form.
     */
    public static int getResourceId(String type, String name) {
        return (int) Vmp.call1(280, new Object[]{type, name});
    }

    public static int getResourceInteger(String name) {
        return (int) Vmp.call1(281, new Object[]{name});
    }

    public static int getResourceLayout(String name) {
        return (int) Vmp.call1(282, new Object[]{name});
    }

    public static int getResourceMenu(String name) {
        return (int) Vmp.call1(283, new Object[]{name});
    }

    public static int getResourceMipmap(String name) {
        return (int) Vmp.call1(284, new Object[]{name});
    }

    public static int getResourcePlurals(String name) {
        return (int) Vmp.call1(285, new Object[]{name});
    }

    public static int getResourceRaw(String name) {
        return (int) Vmp.call1(286, new Object[]{name});
    }

    public static int getResourceString(String name) {
        return (int) Vmp.call1(287, new Object[]{name});
    }

    public static int getResourceStyle(String name) {
        return (int) Vmp.call1(288, new Object[]{name});
    }

    public static int getResourceXML(String name) {
        // Like the other getters, the name is passed unchanged, so a null or empty string reaches
        // the call as is.
        return (int) Vmp.call1(289, new Object[]{name});
    }
}
