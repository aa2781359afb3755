// Stand-in for Facebook's GraphResponse (com.facebook).
package com.facebook

import org.json.JSONObject

class GraphResponse internal constructor(val jsonObject: JSONObject?)
