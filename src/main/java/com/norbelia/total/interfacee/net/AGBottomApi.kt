package com.norbelia.total.interfacee.net

/** The server's endpoints for this part; its screens add the methods they call. */
interface AGBottomApi
