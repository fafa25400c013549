/*
 * Stand-in for the Chameleon channel SDK's application class: a plain Application.
 */
package prj.chameleon.channelapi;

import android.app.Application;

public class ChameleonApplication extends Application {
}
