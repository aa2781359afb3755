// Stand-in for Facebook Login's AccessToken (com.facebook).
package com.facebook

class AccessToken internal constructor(val token: String)
