package com.helper.glengine;

import b.a.n.c.o;

/**
 * The game's sign-in state for the engine and the game services helper.
 */
public class GooglePlayAuthServiceHelper
{
    public static boolean IsSignedIn()
    {
        return o.g0(COpenGLHelper.GetActivity()) != null;
    }
}
