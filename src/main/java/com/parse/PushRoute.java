package com.parse;

/**
 * A push route class handed in by the library's caller; PushRouteSpec keeps it by class and encodes its name.
 */
interface PushRoute {
}
