# the top-level libraries (input of aar_closure.py)
MAIN="androidx.appcompat:appcompat:1.7.1 com.google.android.material:material:1.13.0 androidx.recyclerview:recyclerview:1.4.0
 androidx.fragment:fragment:1.8.9 androidx.drawerlayout:drawerlayout:1.2.0 androidx.coordinatorlayout:coordinatorlayout:1.3.0
 androidx.viewpager:viewpager:1.1.0 androidx.preference:preference:1.2.1 androidx.core:core-splashscreen:1.0.1 androidx.databinding:viewbinding:9.1.1 androidx.activity:activity-compose:1.12.4
 androidx.lifecycle:lifecycle-viewmodel-ktx:2.10.0 androidx.lifecycle:lifecycle-runtime-ktx:2.10.0 androidx.lifecycle:lifecycle-livedata-ktx:2.10.0
 androidx.compose.runtime:runtime-android:1.12.0 androidx.compose.ui:ui-android:1.12.0 androidx.compose.foundation:foundation-android:1.12.0
 androidx.compose.material:material-android:1.12.0 androidx.compose.material:material-icons-core-android:1.7.8 androidx.compose.material:material-icons-extended-android:1.7.8
 androidx.compose.material3:material3-android:1.4.0 androidx.compose.runtime:runtime-livedata:1.12.0 com.google.dagger:hilt-android:2.57
 org.jetbrains.kotlinx:kotlinx-coroutines-android:1.10.2"
TEST="androidx.compose.ui:ui-test-junit4-android:1.12.0 androidx.compose.ui:ui-test-manifest:1.12.0 androidx.test:core:1.7.0 androidx.test:monitor:1.8.0 androidx.test.espresso:espresso-core:3.7.0 androidx.test.espresso:espresso-idling-resource:3.7.0 androidx.test:runner:1.7.0 androidx.test.ext:junit:1.3.0"
