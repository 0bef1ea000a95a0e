/*
 * Names itself to the engine and, when initialised, hands itself to GooglePlayGameServiceHelper.
 */
package com.helper.glengine;

public class GooglePlayGameServicePlugin extends IEngine2DPlugin
{
    public String GetName()
    {
        return "GooglePlayGameService";
    }

    public String GetHelperClassName()
    {
        return "GooglePlayGameServiceHelper";
    }

    public void onInit()
    {
        GooglePlayGameServiceHelper.InitHelper(this);
    }

}
