/*
 * Holds a status ID, its count, a store reference and a start/end Unix-time range. Both timestamps
 * default to FieldValue.serverTimestamp(), which Firestore replaces with server time on write.
 */
package com.example.tridentmacbookpro.pickmelocals.model

import com.google.firebase.firestore.FieldValue

class Order_Status_Count_Model(
    var Status_Id: Int = 0,
    var status_Count: Int = 0,
    var ref_Order_Store_Id: String = "",
    var documentId: String = "",
    var Current_EndDate_Unix_Time: Int = 0,
    var Current_StartDate_Unix_Time: Int = 0,
    var created_At: Any = FieldValue.serverTimestamp(),
    var updated_At: Any = FieldValue.serverTimestamp()
)
