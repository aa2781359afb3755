// Stands in for AlertView's action (com.irozon.alertview.objects.AlertAction): a button's title,
// style and what it does.
package com.irozon.alertview.objects

import com.irozon.alertview.AlertActionStyle

class AlertAction(val title: String, val style: AlertActionStyle, val action: (AlertAction) -> Unit)
