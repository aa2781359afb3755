package com.example.tridentmacbookpro.pickmelocals.model

import com.google.firebase.firestore.FieldValue

/**
 * FieldValue.serverTimestamp() is a placeholder that the server swaps for its own time on write.
 * The fields are typed Any so they can also hold a value read back.
 */
class Order_Status_Count_Model(
    var Status_Id: Int = 0,
    var Status_Count: Int = 0,
    var Ref_Order_Store_Id: String = "",
    var documentId: String = "",
    var Current_EndDate_Unix_Time: Int = 0,
    var Current_StartDate_Unix_Time: Int = 0,
    var Created_At: Any = FieldValue.serverTimestamp(),
    var Updated_At: Any = FieldValue.serverTimestamp()
)
